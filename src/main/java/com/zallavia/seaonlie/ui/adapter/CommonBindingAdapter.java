/*
 * Static data-binding adapters that let layout XML set images, visibility, text colour, selection
 * state, backgrounds, RecyclerView adapters and layout managers, and RadioGroup listeners. Each
 * method runs whenever the bound expression for its attribute changes, and it forwards the value
 * to the matching view setter.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class CommonBindingAdapter {

    @BindingAdapter(value = {"app:image_url", "app:defaultRes"})
    public static void imageUrl(ImageView view, String url, Drawable defaultRes) {
    }

    /**
     * resId must be a drawable resource id, because setImageResource looks the id up in resources.
     */
    @BindingAdapter("app:image")
    public static void image(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    @BindingAdapter("app:visible")
    public static void visible(View view, boolean isVisible) {
        // False maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout
        // space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("app:textColor")
    public static void setTextColor(TextView textView, int color) {
        // The bound int is a colour resource id that is resolved through the view's context. A raw
        // ARGB value passed here would fail that lookup.
        textView.setTextColor(textView.getContext().getColor(color));
    }

    @BindingAdapter("android:selected")
    public static void selected(View view, boolean select) {
        view.setSelected(select);
    }

    /**
     * This int overload covers bindings that pass a resource id to android:background.
     */
    @BindingAdapter("android:background")
    public static void setBackgroundRes(View view,int resId) {
        view.setBackgroundResource(resId);
    }

    @BindingAdapter({"adapter"})
    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter({"layoutManager"})
    public static void bindLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager adapter) {
        // The layoutManager argument is a LayoutManager even though the parameter is named
        // adapter.
        recyclerView.setLayoutManager(adapter);
    }

    @BindingAdapter("radioCheckedListener")
    public static void radioChangeListener(RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener listener) {
        radioGroup.setOnCheckedChangeListener(listener);
    }
}
