/*
 * Hosts a web app in a full-screen WebView: onCreate stores the device's Android ID in private
 * preferences, exposes a WebAppInterface to page scripts as "Android", then loads the companion
 * url, which sendDeviceID also prefixes to its device query.
 */
package com.obvolor.fibratrack

import android.app.Activity
import android.os.Bundle
import android.provider.Settings.Secure
import android.webkit.WebView
import android.widget.Button
import java.net.URL

class MainActivity : Activity() {
    lateinit var refreshBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getPreferences(MODE_PRIVATE)
        prefs.edit().putString("device_id", Secure.getString(contentResolver, Secure.ANDROID_ID)).apply()
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(WebAppInterface(this, prefs), "Android")
        webView.webViewClient = MyWebViewClient(this)
        refreshBtn = Button(this).apply { text = "Actualiser"; setOnClickListener { webView.reload() } }
        // The button lives inside the WebView, so its parent is that WebView.
        webView.addView(refreshBtn)
        setContentView(webView)
        webView.loadUrl(url)
    }

    companion object {
        var url = "http://localhost:8080/"

        fun sendDeviceID(userId: String, deviceId: String) {
            URL("${url}device?user_id=$userId&device_id=$deviceId").readText()
        }
    }
}
