/*
 * Robolectric test that starts MainActivity and checks, through the WebView's shadow, the loaded
 * url, the "Android" bridge's toast and user-id storage, and that the refresh button stays shown
 * after page and error callbacks.
 */
package com.obvolor.fibratrack

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsTheWebApp() {
        val refreshBtn = Robolectric.setupActivity(MainActivity::class.java).refreshBtn
        val web = shadowOf(refreshBtn.parent as WebView)
        assertEquals(MainActivity.url, web.lastLoadedUrl)
        val bridge = web.getJavascriptInterface("Android") as WebAppInterface
        bridge.showToast("Bonjour")
        assertEquals("Bonjour", ShadowToast.getTextOfLatestToast())
        bridge.setCurrentUserId("42")
        assertEquals("42", bridge.mSharedPrefs.getString("user_id", null))
        // Fires finish, error, then finish again with null arguments; the button must still be
        // shown afterwards.
        with(web.webViewClient) { onPageFinished(null, null); onReceivedError(null, null, null); onPageFinished(null, null) }
        assertEquals(true, refreshBtn.isShown)
    }
}
