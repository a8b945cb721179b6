/*
 * Opens the law list as the main screen does and checks that the list pages through a load-more
 * and that a law opens its document. The list fills its first page of ten through pull-to-refresh.
 * A load-more then adds the last two entries. Tapping one of those opens
 * LawInquiryParticularsActivity, which shows the law's title and loads its PDF address into a
 * WebView.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The maritime law list as MainFragment.lawInquiry opens it, and one law's document. */
@RunWith(RobolectricTestRunner.class)
public class LawInquiryScreensTest {

    static {
        // The backend is started once for the class, before any test opens a screen that queries
        // it.
        Backend.get();
    }

    @Test
    public void secondPageLoadsAndItsLawOpensWithItsDocument() {
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), LawInquiryActivity.class));
        RecyclerView list = screen.front().findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = screen.front().findViewById(R.id.mSmartRefresh);
        // the first page is in once the pull-to-refresh has settled
        screen.await(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertEquals(10, list.getAdapter().getItemCount());

        // autoLoadMore asks for the next page, and the count going from 10 to 12 means the second
        // page holds two laws.
        refresh.autoLoadMore();
        screen.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());

        // The twelfth row has to be scrolled into view and bound before its text shows up on
        // screen and can be tapped.
        list.scrollToPosition(11);
        screen.await(() -> screen.texts().contains("中华人民共和国海商法"));
        screen.tap("中华人民共和国海商法");

        assertTrue(screen.front() instanceof LawInquiryParticularsActivity);
        TextView title = screen.front().findViewById(R.id.title);
        screen.await(() -> title.length() > 0);
        assertEquals("中华人民共和国海商法", title.getText().toString());
        WebView document = screen.front().findViewById(R.id.webView);
        // The document address is the configured base URL from the basepath.baseUrl system
        // property followed by the law's PDF path.
        assertEquals(System.getProperty("basepath.baseUrl") + "law/L010.pdf", shadowOf(document).getLastLoadedUrl());
    }
}
