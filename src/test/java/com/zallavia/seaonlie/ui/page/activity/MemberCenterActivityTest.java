package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterActivityTest {

    @Test
    public void orderedPackageStaysUnpaidWhileThePayPageWaits() {
        Session.logIn("buyer@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class));
        Intent payPage = order(screen);

        // The user comes back from the pay app: the page asks the server for the order's state.
        ActivityController<PayWebViewActivity> pay = Robolectric.buildActivity(PayWebViewActivity.class, payPage).setup();
        pay.pause().resume();
        View waiting = pay.get().findViewById(R.id.pay_zfz);
        Session.idleUntil(waiting::isShown);

        assertTrue(waiting.isShown());
        assertEquals(View.GONE, pay.get().findViewById(R.id.pay_zfcg).getVisibility());
        Screen again = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class));
        Session.idleUntil(() -> text(again, R.id.tv_name).length() > 0);
        assertEquals(View.GONE, again.front().findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void paidOrderIsListedInTheActivationRecords() {
        Session.logIn("subscriber@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class));
        assertTrue(Backend.get().markPaid(order(screen).getStringExtra("hexOrderNo")));

        screen.tap("激活记录");
        RecyclerView records = screen.front().findViewById(R.id.mRecyclerView);
        Session.idleUntil(() -> records.getAdapter().getItemCount() == 1);

        assertEquals(1, records.getAdapter().getItemCount());
        assertTrue(screen.texts().contains("香港区域海图年度会员"));
    }

    /** Orders the first package with WeChat Pay (installed) and returns the pay page the app opens. */
    private static Intent order(Screen screen) {
        Session.installWeChat();
        Session.idleUntil(() -> "168".equals(text(screen, R.id.tv_vip_member_center_jg)));
        screen.tap("立即支付");
        Intent[] started = new Intent[1];
        Session.idleUntil(() -> (started[0] = shadowOf(screen.front()).getNextStartedActivity()) != null);
        assertEquals(PayWebViewActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static String text(Screen screen, int id) {
        return ((TextView) screen.front().findViewById(id)).getText().toString();
    }
}
