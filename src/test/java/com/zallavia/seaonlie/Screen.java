package com.zallavia.seaonlie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zallavia.seaonlie.ui.page.activity.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The host's part of a start: launches activities as Android would and reads what is on screen. */
public class Screen {
    public static final String PHONE = "w411dp-h891dp-normal-port-xxhdpi";
    public static final String TABLET = "w1280dp-h800dp-xlarge-land-mdpi";

    private Activity front;
    /** The started activities, the one in front first: a finished one gives the front back to the one under it. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the launcher activity on a screen of the given qualifiers ("phone", "tablet" or Robolectric qualifiers). */
    public static Screen launch(String size) {
        RuntimeEnvironment.setQualifiers("tablet".equals(size) ? TABLET : "phone".equals(size) ? PHONE : size);
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        screen.pastLauncher();
        return screen;
    }

    /** Waits, as a person does, while the launcher counts down its 3 s to the next screen; a dialog on it waits for a tap. */
    public void pastLauncher() {
        await(() -> !(front instanceof PermissionActivity)
                || dialog() != null && ((ContextWrapper) dialog().getContext()).getBaseContext() == front);
    }

    /** The activity's fragment of the given type. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts the activity that the intent names, as the app's own startActivity would, on a phone screen. */
    public static Screen open(Intent intent) {
        RuntimeEnvironment.setQualifiers(PHONE);
        Screen screen = new Screen();
        screen.start(intent);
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

    /** Taps the shown text ("@x;y": that point of the screen, in its pixels): the click goes to the nearest clickable view holding it, as a touch would; then follows whatever it starts. */
    public void tap(String text) {
        if (text.matches("@\\d+;\\d+")) {
            String[] at = text.substring(1).split(";");
            touch(root(), Float.parseFloat(at[0]), Float.parseFloat(at[1]));
            follow();
            pastLauncher();
            return;
        }
        View view = find(root(), text);
        if (view == null) {
            throw new AssertionError("No view shows \"" + text + "\": " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        follow();
        pastLauncher();
    }

    /** A finger put down on the view at the point (its pixels) and lifted. */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (an item of a RecyclerView) that shows the text, once it is shown. */
    public View row(String text) {
        waitFor(() -> find(root(), text) != null);
        View view = find(root(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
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

    /**
     * Lets the app run (answers from the network, delayed work with the clock moving 20 ms a turn,
     * started and finished activities) until the condition holds, 15 s at most.
     */
    public void await(BooleanSupplier condition) {
        follow();
        until(condition, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
        }, () -> front.getClass().getSimpleName() + ": " + texts());
    }

    /**
     * Runs the main looper (answers from the network, work posted from other threads) until the
     * condition holds, 15 s at most; the clock stands still.
     */
    public static void waitFor(BooleanSupplier condition) {
        until(condition, () -> shadowOf(Looper.getMainLooper()).idle(), () -> "the main looper");
    }

    private static void until(BooleanSupplier condition, Runnable turn, Supplier<String> what) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out on " + what.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            turn.run();
        }
    }

    /** Follows the activities started or finished since the last step (after a call made without a tap). */
    public void follow() {
        shadowOf(Looper.getMainLooper()).idle();
        while (true) {
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                // An intent without a component is the system's (a permission request): not ours to
                // start, but answered as the user would when -Dlauncher.grant=true.
                if (next.getComponent() != null) {
                    start(next);
                } else if (Boolean.getBoolean("launcher.grant")
                        && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    grant(next);
                }
            } else if (front.isFinishing() && stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
                front = stack.peek().get();
            } else {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user grants every permission that the request asks for, and the system answers the activity in front. */
    private void grant(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        shadowOf(front).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The app goes to the background and comes back: the activity in front stops, then restarts and resumes. */
    public void leaveAndReturn() {
        stack.peek().pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        stack.peek().restart().resume();
        follow();
    }

    /** Destroys the activities this screen started, the one in front first, so none outlives the test. */
    public void close() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts the activity the intent names in front; the one it covers stops, or goes if it finished. */
    private void start(Intent intent) {
        if (front != null) {
            if (front.isFinishing()) {
                stack.pop().pause().stop().destroy();
            } else {
                stack.peek().pause().stop();
            }
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        front = stack.peek().get();
        follow();
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : front.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (!onScreen(view)) {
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

    /** Shown, and not one of a pager's other pages: those are shown too, but lie beside the screen. */
    private static boolean onScreen(View view) {
        return view.isShown() && !(view.getParent() instanceof ViewPager
                && view.getLeft() != ((View) view.getParent()).getScrollX());
    }

    private static void collect(View view, List<String> texts) {
        if (!onScreen(view)) {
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
