// Stand-in for the AndroidPicker library's OnOptionSelectedListener (not served here): called
// each time the option wheel settles on another item.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
