// Stand-in for the AndroidPicker library's OnOptionPickedListener (not served here): called when
// the option picker's ok button is pressed, with the position and item under the wheel.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
