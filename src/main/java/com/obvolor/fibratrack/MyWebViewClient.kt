/*
 * Keeps all navigation inside the WebView and shows or hides the hosting MainActivity's refresh
 * button depending on how a load ends. A main-frame error sets mFailed and shows the button; the
 * next onPageFinished then only clears the flag, so the button stays visible until a later load
 * finishes without error.
 */
package com.obvolor.fibratrack

import android.content.Context
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

class MyWebViewClient(context:Context):WebViewClient() {
    /**
     * Must be a MainActivity, because both callbacks cast it and the cast would throw otherwise.
     */
    private var mContext = context
    private var mFailed = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

        if (request?.isForMainFrame == false) return
        mFailed = true
        (mContext as MainActivity).refreshBtn.visibility = View.VISIBLE
        view?.let {
            if (error != null) {
                Toast.makeText(it.context, "Merci de vérifier votre connexion !! : " + error.description, Toast.LENGTH_LONG).show()
            }
        }

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (mFailed) mFailed = false else (mContext as MainActivity).refreshBtn.visibility = View.INVISIBLE
    }
}
