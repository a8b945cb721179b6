/*
 * One test opens MainActivity for the first time and confirms the permission rationale dialog. It
 * then answers Android's permission request as fully granted by feeding a result back to the
 * activity. Finally it checks that the dialog is gone and the coverage view hidden.
 */
package com.zallavia.seaonlie.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsUtilsTest {

    @Test
    public void permissionsGrantedOnRequestReachTheMainScreen() {
        Backend.get();
        // First start of the main screen, as the login choice opens it.
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity main = screen.front();
        // The coverage view stays visible while permissions are still missing.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_coverage).getVisibility());

        // The rationale dialog's confirm asks Android for the permissions (Screen.tap would try
        // to follow that request as an activity of the app's own).
        screen.dialog().findViewById(R.id.mTV_rescue).performClick();
        // Runs the work posted by the click, so the permission request has actually been started.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a permission request as an activity started for result, whose intent
        // carries the requested names.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);

        // The user grants them, and the permission controller answers with their state.
        Application app = main.getApplication();
        shadowOf(app).grantPermissions(names);
        // Each result is read after granting, so every entry is PackageManager.PERMISSION_GRANTED,
        // in the same order as the names.
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = app.checkSelfPermission(names[i]);
        }
        // Replying to the recorded intent delivers the answer through the activity's result path,
        // as the system's permission controller would.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Lets the activity handle the result before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(screen.dialog());
        assertEquals(View.GONE, main.findViewById(R.id.view_coverage).getVisibility());
    }
}
