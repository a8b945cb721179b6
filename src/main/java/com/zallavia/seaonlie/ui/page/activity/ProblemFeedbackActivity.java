/*
 * Collects a problem report made of a problem type picked from a dialog, free text and picked
 * images, and submits it through the FeedbackRequest held in the state holder. Picking an image
 * starts its upload at once and adds it to a horizontal list. The upload observer then records the
 * returned URL under that image's URI, and deleting a list item drops both. On submit, the URLs of
 * the images still shown are joined, the text and type are checked, and getSave is called. The
 * save observer closes the page on the expected status, and the loading observer shows or hides
 * the progress dialog.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityProblemFeedbackBinding;
import com.zallavia.seaonlie.doamin.FeedbackRequest;
import com.zallavia.seaonlie.ui.adapter.ProblemFeedbackBackAdapter;
import com.zallavia.seaonlie.widget.ProblemFeedbackDialog;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class ProblemFeedbackActivity extends BaseActivity {

    private ActivityProblemFeedbackBinding mBinding;
    private ProblemFeedbackActivityStates mStates;
    /**
     * Stays 0 until the user picks a type in the dialog, and trapezeSearch refuses to submit while
     * it is 0.
     */
    private int problemType;
    /**
     * Picked image URIs shown in the list, in the order shown.
     */
    private final ArrayList<Uri> problemFeedbackList = new ArrayList<>();
    /**
     * Uploaded image URLs by the picked image they came from, as they arrive from the upload
     * observer; the report sends those of the images still shown.
     */
    private final HashMap<Uri, String> imagePath = new HashMap<>();
    private final String ScanQRmessage = "为了提供以下服务，我们需要您的授权：\n" +
            "- 相机权限：允许应用访问相机，以便进行拍照或视频录制，如拍摄照片、视频通话或扫描二维码等功能。\n" +
            "我们承诺仅在必要时使用这些权限，以确保您能享受完整的服务体验。";
    private ProblemFeedbackBackAdapter problemFeedbackBackAdapter;

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        // Created here because getDataBindingConfig hands mStates to the layout as its view model.
        mStates = new ProblemFeedbackActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_problem_feedback, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the binding and states prepared by the base class are
        // available to init.
        init();
    }

    private void init() {
        mBinding = ((ActivityProblemFeedbackBinding) getBinding());
        initView();
        initState();
    }

    private void initView() {
        initRecyclerView();
    }

    private void initState() {
        // Only the exact status string compared here shows the toast and closes the page; any
        // other value leaves the form open for another try.
        mStates.request.gainSave().observe(this, s -> {
            if (s.equals("成功")) {
                Toast.makeText(this, getString(com.zallavia.normalsrc.R.string.other_2), Toast.LENGTH_SHORT).show();
                finish();
            }

        });
        // Each finished upload adds its URL here under the image it was uploaded from.
        mStates.request.getUploadUrl().observe(this, urlEntry -> {
            imagePath.put(urlEntry.getImage(), urlEntry.getUrl());
        });
        // Driven by the request, so the progress dialog covers uploads and the save alike,
        // whichever sets the flag.
        mStates.request.isLoading.observe(this, aBoolean -> {
            if (aBoolean){
                showDialog();
            }else {
                dismissDialog();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts empty and is refilled from problemFeedbackList by setList after every
        // add or delete.
        problemFeedbackBackAdapter = new ProblemFeedbackBackAdapter(new ArrayList<>(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvFeedback.setLayoutManager(layoutManager);
        mBinding.rvFeedback.setAdapter(problemFeedbackBackAdapter);

        problemFeedbackBackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });

        problemFeedbackBackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id=view.getId();
                // Only taps on an item's delete icon are handled; other child views fall through.
                if (id != R.id.image_view_delete) return;

                // The picked image goes, and its URL with it if its upload has finished.
                Uri removed = problemFeedbackList.remove(position);
                imagePath.remove(removed);
                // The add button is hidden once three images are listed and shown again below
                // that. For example, deleting one of three leaves 2, so the button reappears.
                if (problemFeedbackList.size() >= 3) {
                    mBinding.linearAddImage.setVisibility(View.GONE);
                } else if (mBinding.linearAddImage.getVisibility() == View.GONE) {
                    mBinding.linearAddImage.setVisibility(View.VISIBLE);
                }
                problemFeedbackBackAdapter.setList(problemFeedbackList);

            }
        });
    }

    /**
     * Holds the single request object that both the observers and the click handlers use.
     */
    public static class ProblemFeedbackActivityStates extends StateHolder {
        public FeedbackRequest request = new FeedbackRequest();
    }

    /**
     * Bound to the layout as BR.click, so the layout calls these methods directly.
     */
    public class ClickProxy {
        public void back() {
            finish();
        }

        public void select() {
            ProblemFeedbackDialog problemFeedbackDialog = new ProblemFeedbackDialog(ProblemFeedbackActivity.this);
            problemFeedbackDialog.setOnClickListener(new ProblemFeedbackDialog.ProblemFeedbackDialogListener() {
                @Override
                public void onSelect(int type, String message) {
                    problemType = type;
                    // Clears the drawables on the selector text so that only the chosen message
                    // shows.
                    mBinding.tvSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mBinding.tvSelect.setText(message);
                }
            });
            problemFeedbackDialog.show();
        }

        public void trapezeSearch() {


            // Each URL is followed by a comma, so two uploads give "a,b," and no uploads give an
            // empty string. Only shown images whose upload has finished are sent, in the order
            // shown.
            String images = "";
            if (imagePath != null && imagePath.size() > 0) {
                // Walks the shown list rather than the map, which keeps the order shown and skips
                // images whose upload has not yet returned.
                for (Uri image : problemFeedbackList) {
                    if (imagePath.containsKey(image)) {
                        images += imagePath.get(image) + ",";
                    }
                }
            }
            String content = mBinding.etFeedback.getText().toString();
            // Text is checked before the type, so an empty form reports the missing text first;
            // images are optional.
            if (StringUtils.isEmpty(content)) {
                Toast.makeText(ProblemFeedbackActivity.this, getString(com.zallavia.normalsrc.R.string.feedback_16), Toast.LENGTH_SHORT).show();
                return;
            }
            if (problemType == 0) {
                Toast.makeText(ProblemFeedbackActivity.this, getString(com.zallavia.normalsrc.R.string.feedback_17), Toast.LENGTH_SHORT).show();
                return;
            }
            // The type goes to the request as text, so type 2 is sent as "2".
            String type = String.valueOf(problemType);
            mStates.request.getSave(images, content, type);
        }

        public void addImage() {
            // Asks any app that can return openable image content; the single URI it returns is
            // read in imagePickerLauncher.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            imagePickerLauncher.launch(intent);
        }

    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            Uri uri = result.getData().getData();
                            // The upload starts before the image is listed, and its URL only
                            // arrives later through the upload observer. An image submitted before
                            // that is left out of the report.
                            mStates.request.uploadFile(uri);
                            problemFeedbackList.add(uri);
                            // Adding the third image makes the size 3 and hides the add button, so
                            // no fourth can be picked from this screen.
                            if (problemFeedbackList.size() >= 3) {
                                mBinding.linearAddImage.setVisibility(View.GONE);
                            } else if (mBinding.linearAddImage.getVisibility() == View.GONE) {
                                mBinding.linearAddImage.setVisibility(View.VISIBLE);
                            }
                            problemFeedbackBackAdapter.setList(problemFeedbackList);

                        }
                    });

}
