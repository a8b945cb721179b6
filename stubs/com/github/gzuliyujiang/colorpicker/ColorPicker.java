// Stand-in for the AndroidPicker library's ColorPicker (not served here): a dialog with red, green
// and blue sliders over a preview swatch; ok hands the opaque colour to the OnColorPickedListener.
package com.github.gzuliyujiang.colorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.github.gzuliyujiang.dialog.ModalDialog;

public class ColorPicker extends ModalDialog {
    private final View preview;
    private final SeekBar red;
    private final SeekBar green;
    private final SeekBar blue;
    private OnColorPickedListener onColorPickedListener;

    public ColorPicker(Activity activity) {
        super(activity);
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        body.setPadding(padding, padding, padding, padding);
        preview = new View(activity);
        body.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        red = addChannel(body);
        green = addChannel(body);
        blue = addChannel(body);
        setBodyView(body);
        updatePreview();
    }

    private SeekBar addChannel(LinearLayout body) {
        SeekBar bar = new SeekBar(activity);
        bar.setMax(255);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(12);
        body.addView(bar, params);
        return bar;
    }

    private int currentColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    private void updatePreview() {
        preview.setBackgroundColor(currentColor());
    }

    public void setOnColorPickListener(OnColorPickedListener listener) {
        onColorPickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onColorPickedListener != null) {
            onColorPickedListener.onColorPicked(currentColor());
        }
    }
}
