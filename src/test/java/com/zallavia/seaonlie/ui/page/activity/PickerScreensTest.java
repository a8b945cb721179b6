/*
 * Checks the option, date-time and colour picker dialogs by opening the screen that uses each one.
 * Each test sets the dialog's controls directly, presses the platform OK button, then reads what
 * the screen shows or saves. shown() walks the dialog's view tree and collects its visible
 * NumberPickers or SeekBars in layout order, so get(0) is the first visible one.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldalor.basemap.utils.MapConfigManager;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The option, date-time and colour pickers, as the screens that use them open and read them. */
@RunWith(RobolectricTestRunner.class)
public class PickerScreensTest {

    @Test
    public void pickedSafeRadiusIsSavedAndShown() {
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), CollisionPreventationActivity.class));
        screen.tap("安全距离");

        // Picks option index 1. After OK the label shows that option's three distances, and
        // MapConfigManager reports index 1.
        wheels(screen).get(0).setValue(1);
        screen.tap(screen.front().getString(android.R.string.ok));

        assertNull(screen.dialog());
        assertEquals("(100,200,400)m", text(screen, R.id.tv_safe_distance));
        assertEquals(1, MapConfigManager.getInstance().getSafeRadiusCurrentIndex(screen.front()));
    }

    @Test
    public void pickedStartTimeIsShown() {
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), TrajectoryQueryActivity.class));
        screen.tap(text(screen, R.id.start_time_text));

        Calendar month = Calendar.getInstance();
        List<NumberPicker> wheels = wheels(screen);
        // Sets year, month, day 1, hour 0 and minute 0 in wheel order. Calendar counts months from
        // 0 and the wheel from 1, so midnight on the 1st of the current month is chosen.
        wheels.get(0).setValue(month.get(Calendar.YEAR));
        wheels.get(1).setValue(month.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(1);
        wheels.get(3).setValue(0);
        wheels.get(4).setValue(0);
        screen.tap(screen.front().getString(android.R.string.ok));

        // The expected text is formatted from the same Calendar, with the month zero-padded, as
        // year-month-01 00:00.
        assertEquals(String.format(Locale.US, "%1$tY-%1$tm-01 00:00", month), text(screen, R.id.start_time_text));
    }

    @Test
    public void pickedColourColoursTheGroupButton() {
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ShipAddActivity.class));
        screen.front().findViewById(R.id.mColorBtn).performClick();

        List<SeekBar> channels = shown(screen.dialog().getWindow().getDecorView(), SeekBar.class);
        // The three channels in order give red 10, green 200 and blue 5, so the button's
        // background must equal Color.rgb(10, 200, 5).
        channels.get(0).setProgress(10);
        channels.get(1).setProgress(200);
        channels.get(2).setProgress(5);
        screen.tap(screen.front().getString(android.R.string.ok));

        ColorDrawable swatch = (ColorDrawable) screen.front().findViewById(R.id.mColorBtn).getBackground();
        assertEquals(Color.rgb(10, 200, 5), swatch.getColor());
    }

    private static String text(Screen screen, int id) {
        return ((TextView) screen.front().findViewById(id)).getText().toString();
    }

    private static List<NumberPicker> wheels(Screen screen) {
        return shown(screen.dialog().getWindow().getDecorView(), NumberPicker.class);
    }

    private static <T extends View> List<T> shown(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A hidden view and everything under it are skipped, so controls the dialog hides do not
        // shift the indexes.
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        // A match is not searched further. Depth-first order keeps the result in layout order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
