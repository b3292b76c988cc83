/*
 * Exposes methods to page JavaScript through @JavascriptInterface, backed by the given Context and
 * SharedPreferences. setCurrentUserId stores a non-empty id under user_id and, if a device_id is
 * already saved, passes both to MainActivity.sendDeviceID; an empty id is only logged.
 */
package com.obvolor.fibratrack

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast

/** Instantiate the interface and set the context  */
class WebAppInterface(c: Context, s: SharedPreferences) {
    val mContext: Context = c
    val mSharedPrefs: SharedPreferences = s

    /** Show a toast from the web page  */
    @JavascriptInterface
    fun showToast(toast: String) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
    }

    // Récupérer userId *
    @JavascriptInterface
    fun setCurrentUserId(id:String){
        try {
            Log.i("ID",id)
            if(id != ""){
                mSharedPrefs.edit().putString("user_id",id).apply()
                if(mSharedPrefs.contains("device_id")){
                    MainActivity.sendDeviceID(id,mSharedPrefs.getString("device_id","").toString())
                }
            } else {
                Log.w("SetCurrentUserId","The id is Null !!")
            }
        }
        catch ( e:Exception){
            // Any exception from storing or sending is logged here rather than thrown back into
            // the JavaScript call.
            Log.e("setCurrentUserId",e.message.toString())
        }
    }

}
