/*
 * One Robolectric test opens the sidebar's law inquiry dialog and follows its list and document
 * viewer. It waits until the list holds two rows, the refresh layout is idle and the WebView has
 * loaded a URL. The first URL must be the L102 PDF under the configured base URL. Tapping the
 * second row must then load L101.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.RegulationInquiryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the tablet: the right sidebar's law inquiry lists the laws and shows the chosen one's document. */
@RunWith(RobolectricTestRunner.class)
public class RegulationInquiryDialogTest {

    @Test
    public void lawListOpensTheFirstLawThenTheTappedOne() {
        Screen screen = MainHorizontalActivityTest.start();
        screen.tap("法规查询");
        assertTrue(screen.dialog() instanceof RegulationInquiryDialog);
        RecyclerView list = screen.dialog().findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = screen.dialog().findViewById(R.id.mSmartRefresh);
        WebView document = screen.dialog().findViewById(R.id.webView);
        // The expected prefix is built from the basepath.baseUrl system property, so it follows
        // whichever backend the test run points at.
        String pdf = System.getProperty("basepath.baseUrl") + "law/";
        // The English laws, newest first; the first one opens by itself.
        screen.await(() -> list.getChildCount() == 2 && refresh.getState() == RefreshState.None
                && shadowOf(document).getLastLoadedUrl() != null);
        // Only the start of the URL is compared, because a timestamp query parameter follows the
        // file name.
        assertTrue(shadowOf(document).getLastLoadedUrl(), shadowOf(document).getLastLoadedUrl().startsWith(pdf + "L102.pdf?timestamp="));

        list.getChildAt(1).performClick();
        screen.await(() -> shadowOf(document).getLastLoadedUrl().startsWith(pdf + "L101.pdf?timestamp="));
    }
}
