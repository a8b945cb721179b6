/*
 * Runs one start of the app with native graphics and prints where it ends: the backend URL, the
 * front activity with any showing dialog, each shown text, and the path of the saved PNG. It first
 * makes sure the backend is listening, logs a user in if one is named, then launches the screen
 * and taps each comma-separated entry in order.
 */
package com.zallavia.seaonlie;

import com.zallavia.seaonlie.ui.page.activity.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host, as the README's start command does: -Dlauncher.size=phone|tablet,
 * -Dlauncher.tap="text1,@x;y" taps those texts (or screen points) in turn, -Dlauncher.grant=true
 * grants the permissions asked for, -Dlauncher.user=MAIL is a registered user who has logged in,
 * -Dlauncher.png=FILE (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Called before anything else, so the app's first requests find the server on its port.
        Backend.get();
        System.out.println("Backend: " + System.getProperty("basepath.baseUrl"));
        String user = System.getProperty("launcher.user", "");
        if (!user.isEmpty()) {
            Session.logIn(user);
        }
        Screen screen = Screen.launch(System.getProperty("launcher.size", "phone"));
        String taps = System.getProperty("launcher.tap", "");
        // Splitting the empty default yields one empty string, which the isEmpty check skips; an
        // empty entry from a doubled or trailing comma is skipped the same way.
        for (String text : taps.split(",")) {
            if (!text.isEmpty()) {
                screen.tap(text);
            }
        }
        System.out.println("Screen: " + screen.front().getClass().getSimpleName()
                + (screen.dialog() != null ? " + " + screen.dialog().getClass().getSimpleName() : ""));
        for (String text : screen.texts()) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("launcher.png", "target/screen.png"));
        screen.savePng(png);
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
