/*
 * Exercises LogInRequest against the backend server. A mail code is requested, read back from the
 * server with lastCode and used to register; then password login, the saved token and the
 * user-info call are checked, and a changed code must be refused with the error_30 toast. Results
 * arrive on LiveData set from network answers, so each read waits on the main looper through
 * Screen.waitFor.
 */
package com.zallavia.seaonlie.doamin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import androidx.lifecycle.LiveData;

import com.zallavia.normalsrc.R;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LogInRequestTest {
    /**
     * Static, so the backend is started when the class loads, before either test sends a request.
     */
    private static final BackendServer BACKEND = Backend.get();

    /** The data's value once the app has set it, or null after 5 s. */
    private static <T> T await(LiveData<T> data) {
        // Screen.waitFor throws AssertionError after 15 s without a value, so whenever this
        // returns, the value is not null.
        Screen.waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Sends a mail code as RegisterActivity does and returns it. */
    private static String sendCode(LogInRequest request, String mail) {
        request.getCodePostZc(mail);
        await(request.getSendSuccess());
        // lastCode reads the code the server issued for this mail, so the test needs no mailbox.
        return BACKEND.lastCode(mail);
    }

    @Test
    public void registeredMailLogsInByPasswordAndReadsItsInfo() {
        LogInRequest register = new LogInRequest();
        String code = sendCode(register, "sailor@example.com");
        register.loginByCodePostZc("sailor@example.com", code, "Harbour2024");
        UserInfo registered = await(register.getUserInfoLiveData());

        LogInRequest login = new LogInRequest();
        login.loginByPwd("sailor@example.com", "Harbour2024");
        UserInfo user = await(login.getUserInfoLiveData());
        assertEquals("sailor@example.com", user.getEmail());
        assertEquals(registered.getId(), user.getId());
        // The token from the password login is the one LocalSource holds afterwards, and the
        // getUserInfoPost below runs with that token stored.
        assertEquals(user.getToken(), new LocalSource().getToken());

        LogInRequest info = new LogInRequest();
        info.getUserInfoPost();
        assertEquals(registered.getId(), await(info.getUserInfoLiveData()).getId());
    }

    @Test
    public void wrongCodeIsRefused() {
        LogInRequest register = new LogInRequest();
        String code = sendCode(register, "deckhand@example.com");
        // Keeps the first five characters and replaces the last with one that must differ: a code
        // ending in 0 gets 1, any other gets 0; for example 482917 becomes 482910.
        String wrong = code.substring(0, 5) + (code.endsWith("0") ? "1" : "0");
        register.loginByCodePostZc("deckhand@example.com", wrong, "Harbour2024");
        // The refusal shows only as a toast, so the wait is on the toast, and the user LiveData
        // must still be unset.
        Screen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertNull(register.getUserInfoLiveData().getValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_30), ShadowToast.getTextOfLatestToast());
    }
}
