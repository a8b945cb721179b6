// Stand-in for the AndroidPicker library's OptionPicker (not served here): a dialog with one wheel
// of options; ok hands the position and item under the wheel to the OnOptionPickedListener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelView;

import java.util.List;

public class OptionPicker extends ModalDialog {
    private final OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;
    private int defaultPosition = -1;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelLayout = new OptionWheelLayout(activity);
        setBodyView(wheelLayout);
    }

    public void setData(List<?> data) {
        wheelLayout.getWheelView().setData(data);
        wheelLayout.getWheelView().setCurrentPosition(defaultPosition);
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
        wheelLayout.getWheelView().setCurrentPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public OptionWheelView getWheelView() {
        return wheelLayout.getWheelView();
    }

    @Override
    protected void onOk() {
        OptionWheelView wheelView = wheelLayout.getWheelView();
        int position = wheelView.getCurrentPosition();
        if (onOptionPickedListener != null && position >= 0) {
            onOptionPickedListener.onOptionPicked(position, wheelView.getItem(position));
        }
    }
}
