// Stand-in for the AndroidPicker library's DialogConfig (not served here): the app-wide style of
// the picker dialogs. Style 0 shows them as full-width sheets at the bottom; any other style
// shows them centred.
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {
    private static int dialogStyle = 0;

    private DialogConfig() {
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
