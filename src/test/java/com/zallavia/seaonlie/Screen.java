package com.zallavia.seaonlie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallavia.seaonlie.ui.page.activity.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part of a start: launches activities as Android would and reads what is on screen. */
public class Screen {
    public static final String PHONE = "w411dp-h891dp-normal-port-xxhdpi";
    public static final String TABLET = "w1280dp-h800dp-xlarge-land-mdpi";

    private Activity front;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the launcher activity on a screen of the given qualifiers ("phone", "tablet" or Robolectric qualifiers). */
    public static Screen launch(String size) {
        RuntimeEnvironment.setQualifiers("tablet".equals(size) ? TABLET : "phone".equals(size) ? PHONE : size);
        Screen screen = new Screen();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        screen.front = screen.start(Robolectric.buildActivity(PermissionActivity.class, intent));
        screen.follow();
        return screen;
    }

    /** Starts the activity that the intent names, as the app's own startActivity would, on a phone screen. */
    public static Screen open(Intent intent) {
        RuntimeEnvironment.setQualifiers(PHONE);
        Screen screen = new Screen();
        screen.front = screen.start(intent);
        screen.follow();
        return screen;
    }

    public Activity front() {
        return front;
    }

    /** The dialog in front, if one is showing. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the shown view whose text is the given one, then follows whatever it starts. */
    public void tap(String text) {
        View view = find(root(), text);
        if (view == null) {
            throw new AssertionError("No view shows \"" + text + "\": " + texts());
        }
        view.performClick();
        follow();
    }

    /** Taps the shown text where it sits in a clickable row: the click goes to the nearest clickable view holding it, as a touch would. */
    public void press(String text) {
        View view = find(root(), text);
        if (view == null) {
            throw new AssertionError("No view shows \"" + text + "\": " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        follow();
    }

    /**
     * Runs the main looper (where the app's HTTP answers arrive), its clock going on 20 ms a turn
     * for delayed work and animations, until done holds (5 s at most); then follows what it started.
     */
    public void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.yield();
        }
        follow();
    }

    /** The texts of the shown views in front, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        return texts;
    }

    public void savePng(File file) throws IOException {
        View decor = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Follows the activities started since the last step (after a call made without a tap). */
    public void follow() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(front).getNextStartedActivity()) != null
                || (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent without a component is the system's (a permission request): not ours to start.
            if (next.getComponent() != null) {
                front = start(next);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Destroys the activities this screen started, newest first, so none outlives the test. */
    public void close() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Activity start(ActivityController<? extends Activity> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : front.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
