/*
 * Feeds a banner carousel with images given as Integer items. Each page is a full-size ImageView
 * created in code, with no layout inflation. Glide loads the Integer into that view when a page is
 * bound. The size argument and the position argument go unused.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DialogBannerAdapter extends BannerAdapter<Integer, DialogBannerAdapter.BannerViewHolder> {

    public DialogBannerAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill both width and height, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // Using the item view as the Glide context ties the load to that view's lifecycle. An
        // Integer given to load is treated as a resource id.
        Glide.with(holder.itemView)
                .load(data)
                .into(holder.imageView);
    }

    /**
     * The view holder keeps a typed reference to the ImageView so that onBindView can skip a cast
     * or lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
