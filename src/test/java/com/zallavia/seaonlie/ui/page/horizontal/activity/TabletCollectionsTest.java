package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs on the tablet main screen reached from the app's start: ship search and language. */
@RunWith(RobolectricTestRunner.class)
public class TabletCollectionsTest {

    /** Jobs 20-21: the search panel lists the server's ships matching part of a name; picking one shows its details. */
    @Test
    public void shipSearchListsMatchesAndShowsThePickedShip() {
        Screen screen = start();
        Activity activity = screen.front();
        click(activity, R.id.left_ss);
        EditText search = activity.findViewById(R.id.mSearchEdit);
        assertTrue(search.isShown());
        search.setText("pearl");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.texts().contains("PEARL RIVER TRADER/477000004"));
        assertFalse(screen.texts().contains("LION CITY/563000005"));

        screen.press("PEARL RIVER TRADER/477000004");
        TextView title = activity.findViewById(R.id.ship_name_mmsi);
        waitFor(() -> "PEARL RIVER TRADER/477000004".contentEquals(title.getText()));
        assertTrue(title.isShown());
        waitFor(() -> screen.texts().contains("HONG KONG"));
    }

    /** Job 55: the language button switches to Chinese and back, saves the choice and reopens the screen in it. */
    @Test
    public void languageButtonSwitchesToChineseAndBack() {
        Screen screen = start();
        Activity first = screen.front();
        String system = first.getResources().getConfiguration().getLocales().get(0).getLanguage();
        assertFalse("zh".equals(system));

        click(first, R.id.left_fy);
        screen.follow();
        Activity chinese = screen.front();
        assertTrue(chinese instanceof MainHorizontalActivity);
        assertFalse(chinese == first);
        assertEquals("zh-rCN", SPUtils.getInstance().getString("LANGUAGE"));
        assertEquals("zh", chinese.getResources().getConfiguration().getLocales().get(0).getLanguage());

        click(chinese, R.id.left_fy);
        screen.follow();
        assertFalse(screen.front() == chinese);
        assertEquals("", SPUtils.getInstance().getString("LANGUAGE"));
        assertEquals(system, screen.front().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
