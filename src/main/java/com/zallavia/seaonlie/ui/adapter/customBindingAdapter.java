/*
 * Static data-binding adapters that let layout attributes drive a CodeEdit (destroy, input
 * listener and text), switch an EditText between masked and plain password text, and set a
 * ViewPager's adapter or current page.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zallavia.seaonlie.widget.CodeEdit;

public class customBindingAdapter {

    /**
     * Only a true value calls destroy; false does nothing, so rebinding false cannot undo an
     * earlier destroy.
     */
    @BindingAdapter("codeEditDestroy")
    public static void codeEditDestroy(CodeEdit codeEdit, boolean destroy){
        if (destroy) {
            codeEdit.destroy();
        }
    }

    @BindingAdapter("codeEditListener")
    public static void setCodeEditListener(CodeEdit codeEdit, CodeEdit.OnInputListener listener){
        codeEdit.setOnInputListener(listener);
    }

    @BindingAdapter("codeEditText")
    public static void setCodeEditText(CodeEdit codeEdit, String s){
        codeEdit.setText(s);
    }

    /**
     * True shows the password as plain text and false masks it.
     */
    @BindingAdapter("isShow")
    public static void isShowPassword(EditText editText, boolean isShow){
        editText.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // 切换后将EditText光标置于最后
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().length());
    }

    @BindingAdapter("fragmentAdapter")
    public static void viewPageAdapter(ViewPager viewPager, FragmentPagerAdapter fragmentPagerAdapter){
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    @BindingAdapter("currentItem")
    public static void setCurrentItem(ViewPager viewPager, int currentItem){
        // Passing false jumps straight to the page without the smooth-scroll animation.
        viewPager.setCurrentItem(currentItem,false);
    }
}
