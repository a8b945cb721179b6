/*
 * One test opens the login panel from the left sidebar and follows the user-agreement link. It
 * checks the web page's title and its loaded URL, which is built from the basepath.baseUrl system
 * property. It then fills Robolectric's WebView history with two pages: the first back press must
 * call goBack once and keep the activity open, and the second must finish it.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the tablet: the login panel's agreement link opens the agreement; back walks its pages first. */
@RunWith(RobolectricTestRunner.class)
public class WebViewHorizontalActivityTest {

    @Test
    public void agreementOpensAndBackReturnsThroughItsPagesBeforeLeaving() {
        Screen screen = MainHorizontalActivityTest.start();
        screen.front().findViewById(R.id.left_yh).performClick();
        screen.tap("去登录");
        screen.tap("《用户协议》");
        Activity page = screen.front();
        assertTrue(page instanceof WebViewHorizontalActivity);
        assertEquals(page.getString(R.string.universal_9), ((TextView) page.findViewById(R.id.web_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        String agreement = System.getProperty("basepath.baseUrl") + "agreement/service.html";
        assertEquals(agreement, shadowOf(web).getLastLoadedUrl());

        // A link followed inside the agreement: back returns to the agreement, not to the map.
        shadowOf(web).pushEntryToHistory(agreement);
        shadowOf(web).pushEntryToHistory(System.getProperty("basepath.baseUrl") + "agreement/privacy.html");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
