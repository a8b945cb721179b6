/*
 * Drives the member-centre purchase flow end to end. order() logs a user in, opens
 * MemberCenterActivity, waits for the package price and taps the pay button until
 * PayWebViewActivity is in front. Each test then either leaves the order unpaid or marks it paid
 * on Backend. It finishes the pay page and checks what the member centre shows afterwards.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterActivityTest {

    @Test
    public void orderedPackageStaysUnpaidWhileThePayPageWaits() {
        Screen screen = order("buyer@example.com");

        // The user comes back from the pay app: the page asks the server for the order's state.
        Session.returnTo(screen.front());
        // pay_zfz must come up and pay_zfcg must stay GONE, since nothing marked this order paid.
        View waiting = screen.front().findViewById(R.id.pay_zfz);
        screen.await(waiting::isShown);
        assertEquals(View.GONE, screen.front().findViewById(R.id.pay_zfcg).getVisibility());

        screen.front().finish();
        // Finishing the pay page returns to the member centre. A non-empty tv_name shows its user
        // data has loaded again, so iv_vip is not checked against a half-built page.
        screen.await(() -> screen.front() instanceof MemberCenterActivity && text(screen, R.id.tv_name).length() > 0);
        assertEquals(View.GONE, screen.front().findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void paidOrderIsListedInTheActivationRecords() {
        Screen screen = order("subscriber@example.com");
        // The order number is the extra the member centre put on the pay page's intent, so the
        // order marked paid is the one just created. A false return fails the test.
        assertTrue(Backend.get().markPaid(screen.front().getIntent().getStringExtra("hexOrderNo")));
        screen.front().finish();
        screen.await(() -> screen.front() instanceof MemberCenterActivity);

        screen.tap("激活记录");
        RecyclerView records = screen.front().findViewById(R.id.mRecyclerView);
        // Exactly one record, because this user paid for only the single order made above.
        screen.await(() -> records.getAdapter().getItemCount() == 1);
        assertTrue(screen.texts().contains("香港区域海图年度会员"));
    }

    /**
     * From the member centre as the mine tab opens it, orders the first package with WeChat Pay
     * (installed); the pay page the app opens is in front.
     */
    private static Screen order(String mail) {
        Session.logIn(mail);
        Session.installWeChat();
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class));
        // The price text reading 168 shows the package list has loaded, so the pay button tapped
        // next belongs to that package.
        screen.await(() -> "168".equals(text(screen, R.id.tv_vip_member_center_jg)));
        screen.tap("立即支付");
        screen.await(() -> screen.front() instanceof PayWebViewActivity);
        return screen;
    }

    private static String text(Screen screen, int id) {
        return ((TextView) screen.front().findViewById(id)).getText().toString();
    }
}
