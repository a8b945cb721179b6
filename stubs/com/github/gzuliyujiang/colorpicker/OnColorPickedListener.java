// Stand-in for the AndroidPicker library's OnColorPickedListener (not served here): called with
// the opaque colour chosen when the colour picker's ok button is pressed.
package com.github.gzuliyujiang.colorpicker;

public interface OnColorPickedListener {
    void onColorPicked(int pickedColor);
}
