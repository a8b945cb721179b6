/*
 * Runs the account card's chart exchange and customer-service flows against Backend, with a
 * logged-in user from loggedIn(). The exchange tests type a code into the dialog, then either
 * follow the result dialog to a download or read the refusal toast. The feedback test fills the
 * form through a picker wheel found by wheel() and an image pick answered through the shadow
 * activity. It then has Backend reply, so the history can show the answer.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.Screen.waitFor;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.TabletChartsAndVipTest.loggedIn;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.TabletChartsAndVipTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.FeedBackAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChartExchangeHorizontalDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChartExchangeResultHorizontalDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ContactCustomerServiceDialog;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Chart exchange codes and customer service from the tablet's account card, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class TabletExchangeAndServiceTest {

    /** An exchange code from the account card gives its chart, which downloads to files/map. */
    @Test
    public void exchangeCodeDownloadsItsChart() {
        Screen screen = loggedIn();
        Activity activity = screen.front();
        click(activity, R.id.left_yh);
        screen.tap("海图兑换");
        ((EditText) screen.dialog().findViewById(R.id.mActivationCode)).setText("CJK2024B2");
        screen.tap("立即兑换");
        waitFor(() -> screen.dialog() instanceof ChartExchangeResultHorizontalDialog);
        // The result dialog names the chart and its remaining validity before anything is
        // downloaded.
        assertTrue(screen.texts().containsAll(List.of("长江口", "剩余有效期：179天")));

        screen.tap("立即下载");
        File file = new File(activity.getFilesDir(), "map/SC_1_00000001.yhh");
        // The finished download marks the map for a reload.
        screen.await(() -> new LocalSource().getMapUpate());
        // The length is read only after the reload flag is set, so the download has finished;
        // exactly 8 KiB is expected.
        assertEquals(8 * 1024, file.length());
    }

    /** An empty code is refused in the dialog, a code past its 24 hours with the server's reason. */
    @Test
    public void emptyOrExpiredExchangeCodeIsRefused() {
        Screen screen = loggedIn();
        Activity activity = screen.front();
        click(activity, R.id.left_yh);
        screen.tap("海图兑换");
        // Tapping exchange with the box empty shows horizontal_chart_exchange_2 and leaves the
        // dialog open for another try.
        screen.tap("立即兑换");
        assertEquals(activity.getString(R.string.horizontal_chart_exchange_2), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.dialog() instanceof ChartExchangeHorizontalDialog);

        ((EditText) screen.dialog().findViewById(R.id.mActivationCode)).setText("TMP2024D4");
        screen.tap("立即兑换");
        // The server's refusal arrives asynchronously, so the toast is polled; String.valueOf
        // keeps a missing toast from breaking the comparison. The dialog is closed afterwards.
        waitFor(() -> activity.getString(R.string.error_34).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(screen.dialog());
    }

    /**
     * Customer service from the account card: a feedback with a picture but no text is
     * refused; with text it is sent and listed, and the server's reply is read from the list.
     */
    @Test
    public void feedbackIsSentListedAndItsReplyRead() {
        Screen screen = loggedIn();
        Activity activity = screen.front();
        click(activity, R.id.left_yh);
        screen.tap("联系客服");
        waitFor(() -> screen.dialog() instanceof ContactCustomerServiceDialog);
        Dialog form = screen.dialog();
        screen.tap("我要反馈");
        screen.tap(activity.getString(R.string.feedback_17));
        // wheel() finds the NumberPicker inside the type dialog's window; value 3 is the entry
        // whose label is problem_type_5, as the next check shows.
        wheel(screen.dialog().getWindow().getDecorView()).setValue(3);
        screen.tap(activity.getString(android.R.string.ok));
        assertEquals(activity.getString(R.string.problem_type_5), text(form.getWindow().getDecorView(), R.id.tv_feedback_type));
        Uri photo = Uri.parse("content://media/external/images/media/9");
        // The shadow resolver needs a stream for this URI, or the app could not read the picked
        // image.
        shadowOf(activity.getContentResolver()).registerInputStream(photo,
                new ByteArrayInputStream("a photo of the sounding".getBytes(StandardCharsets.UTF_8)));
        form.findViewById(R.id.linear_Add_Image1).performClick();
        // The add-image tap starts a picker for a result; its intent is answered with RESULT_OK
        // and the registered URI, as a gallery would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(() -> form.findViewById(R.id.iv_feedback_image1).isShown());
        // A picture without text is refused with feedback_16, and the form stays open.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.feedback_16), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.et_feedback)).setText("香港水道的水深有误");
        form.findViewById(R.id.tv_submit).performClick();
        // Sent: the form closes and the customer service dialog reopens on the fresh history.
        waitFor(() -> screen.dialog() instanceof ContactCustomerServiceDialog && screen.dialog() != form);
        assertEquals(activity.getString(R.string.other_2), ShadowToast.getTextOfLatestToast());
        RecyclerView history = screen.dialog().findViewById(R.id.rv_feedback);
        // The newest feedback comes first in the adapter's data; its id lets Backend attach a
        // reply.
        String id = ((FeedBackAdapter) history.getAdapter()).getData().get(0).getId();
        assertTrue(Backend.get().replyFeedback(id, "已核实，下一版海图更正。"));

        screen.tap("关闭");
        screen.tap("联系客服");
        waitFor(() -> screen.dialog() instanceof ContactCustomerServiceDialog);
        screen.tap("历史反馈");
        // After the reply, the history tab shows the feedback_14 text, and tapping the entry by
        // its text opens it with the reply.
        assertTrue(screen.texts().contains(activity.getString(R.string.feedback_14)));
        screen.tap("香港水道的水深有误");
        waitFor(() -> screen.texts().contains("已核实，下一版海图更正。"));
    }

    /** The option wheel inside a picker. */
    private static NumberPicker wheel(View view) {
        // Depth-first search of the view tree: returns the first NumberPicker found, or null when
        // the tree holds none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
