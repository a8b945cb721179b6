/*
 * Shows feedback images picked by the user as thumbnails loaded from their Uris. Each row's delete
 * button is reported as a child click.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;

import java.util.List;

public class ProblemFeedbackBackAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {

  private final Context context;

  public ProblemFeedbackBackAdapter(List<Uri> data, Context context) {
    super(R.layout.layout_problem_feedback_back_item, data);
    this.context = context;
    // The screen's child-click listener handles the delete, since this adapter never removes items
    // itself.
    addChildClickViewIds(R.id.image_view_delete);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, Uri item) {
    ImageView imageView = holder.findView(R.id.image_view);
    // Glide loads the image straight from the Uri into the row's ImageView.
    Glide.with(context)
        .load(item)
        .into(imageView);
  }
}
