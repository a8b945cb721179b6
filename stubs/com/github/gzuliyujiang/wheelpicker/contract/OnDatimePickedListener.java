// Stand-in for the AndroidPicker library's OnDatimePickedListener (not served here): called when
// the date-time picker's ok button is pressed. month is 1 to 12, hour 0 to 23.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
