/*
 * A profile panel that inflates its layout, fills its rows from a UserInfo, and reports edits
 * through an onMemberCenterViewListener. editUserInfo turns stored codes into labels: age range
 * "1" to "4", sex "1" or "2", and job "1" to "8". The age, sex and job rows open a wheel
 * OptionPicker. A pick there updates the row text and then sends the code to the listener. The
 * other rows only forward the click, and setName, setUserHead and setNationality are how new
 * values reach those rows. The two option lists are built once in init and shared by editUserInfo
 * and the pickers, so list order and ids must stay in step.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.JobListBean;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.util.DensityUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterView extends FrameLayout {

    /**
     * For every row except nationality, a click calls closeNationality before doing that row's own
     * action.
     */
    public interface onMemberCenterViewListener {

        void back();

        void closeNationality();

        void changeHead();

        void changeName();

        void changeEmail();

        /**
         * Receives the age range id from ageRangeList, "1" to "4", not the label shown in the row.
         */
        void changeAge(String age);

        /**
         * Receives 1 for the first label in the gender picker and 2 for the second.
         */
        void changeSex(int sex);

        /**
         * Receives the job id from jobList, not the occupation label.
         */
        void changeJob(String job);

        void changeNationality();

    }

    /**
     * Stays null until setOnMemberCenterViewListener is called. Each use checks for null, so
     * clicks do nothing to the host without it, while the pickers still update their rows.
     */
    private onMemberCenterViewListener listener;

    public void setOnMemberCenterViewListener(onMemberCenterViewListener l) {
        this.listener = l;
    }


    private ImageView ivHead;

    private TextView tvName;

    private TextView tv_nickname;

    private TextView tvPhone;

    private TextView tvAge;

    private TextView tvSex;

    private TextView tvJob;

    private TextView tvNationality;

    /**
     * The list order is the picker's position order. editUserInfo compares these ids with
     * UserInfo.getJob to find the label.
     */
    private ArrayList<JobListBean> jobList;

    /**
     * Reuses JobListBean to hold age ranges, so getJobName here returns an age label.
     */
    private ArrayList<JobListBean> ageRangeList;

    /**
     * Used for string lookups and by the pickers, which cast it to Activity, so the view has to be
     * built with an Activity context.
     */
    private Context mContext;

    /**
     * Every constructor stores the context before calling init, because initList reads mContext.
     */
    public MemberCenterView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public MemberCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public MemberCenterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MemberCenterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init(context);
    }


    private void init(Context context) {
        // Inflation must come first, because bindViews and setupListeners look up children that
        // exist only once the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_member_center, this, true);
        initList();
        bindViews();
        setupListeners(context);
    }

    private void initList() {
        jobList = new ArrayList<>();
        // Ids are strings so that editUserInfo can match them against UserInfo.getJob with equals.
        jobList.add(new JobListBean("1", mContext.getString(com.zallavia.normalsrc.R.string.occupation_1)));
        jobList.add(new JobListBean("2", mContext.getString(com.zallavia.normalsrc.R.string.occupation_2)));
        jobList.add(new JobListBean("3", mContext.getString(com.zallavia.normalsrc.R.string.occupation_3)));
        jobList.add(new JobListBean("4", mContext.getString(com.zallavia.normalsrc.R.string.occupation_4)));
        jobList.add(new JobListBean("5", mContext.getString(com.zallavia.normalsrc.R.string.occupation_5)));
        jobList.add(new JobListBean("6", mContext.getString(com.zallavia.normalsrc.R.string.occupation_6)));
        jobList.add(new JobListBean("7", mContext.getString(com.zallavia.normalsrc.R.string.occupation_7)));
        jobList.add(new JobListBean("8", mContext.getString(com.zallavia.normalsrc.R.string.occupation_8)));
        ageRangeList = new ArrayList<>();
        ageRangeList.add(new JobListBean("1", mContext.getString(com.zallavia.normalsrc.R.string.information_collection_5)));
        ageRangeList.add(new JobListBean("2", mContext.getString(com.zallavia.normalsrc.R.string.information_collection_6)));
        ageRangeList.add(new JobListBean("3", mContext.getString(com.zallavia.normalsrc.R.string.information_collection_7)));
        ageRangeList.add(new JobListBean("4", mContext.getString(com.zallavia.normalsrc.R.string.information_collection_8)));
    }

    private void bindViews() {
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tv_nickname = findViewById(R.id.tv_nickname);
        tvPhone = findViewById(R.id.tv_phone);
        tvAge = findViewById(R.id.tv_age);
        tvSex = findViewById(R.id.tv_sex);
        tvJob = findViewById(R.id.tv_job);
        tvNationality = findViewById(R.id.tv_nationality);
    }

    /**
     * Loads the image at the given string with Glide and crops it to a circle, or shows the
     * fallback user icon if the load fails.
     */
    public void setUserHead(String string) {
        RequestOptions circleOpt = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(this).load(string).error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                .apply(circleOpt).into(ivHead);
    }

    private void setupListeners(Context context) {
        findViewById(R.id.iv_fish).setOnClickListener(view -> {
            if (listener != null) {
                listener.closeNationality();
                listener.back();
            }
        });
        findViewById(R.id.iv_head).setOnClickListener(view -> {
            if (listener != null) {
                listener.closeNationality();
                listener.changeHead();
            }
        });
        findViewById(R.id.el_name).setOnClickListener(view -> {
            if (listener != null) {
                listener.closeNationality();
                listener.changeName();
            }
        });
        findViewById(R.id.el_phone).setOnClickListener(view -> {
            if (listener != null) {
                listener.closeNationality();
                listener.changeEmail();
            }
        });
        // Unlike the rows above, this row opens its picker even when no listener is set.
        // closeNationality is called only when a listener exists.
        findViewById(R.id.el_age).setOnClickListener(view -> {
            if (listener != null) {
                listener.closeNationality();
            }
            age();
        });
        findViewById(R.id.el_sex).setOnClickListener(view -> {
            if (listener != null) {
                listener.closeNationality();
            }
            gender();
        });
        findViewById(R.id.el_job).setOnClickListener(view -> {
            if (listener != null) {
                listener.closeNationality();
            }
            occupation();
        });
        // The nationality row is the only one that does not call closeNationality first.
        findViewById(R.id.el_nationality).setOnClickListener(view -> {
            if (listener != null) {
                listener.changeNationality();
            }
        });
    }

    /**
     * isCh chooses the Chinese or the English nationality name. Rows whose value matches no known
     * code keep their previous text.
     */
    public void editUserInfo(UserInfo userInfo, boolean isCh) {
        RequestOptions circleOpt = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(this).load(userInfo.getHead()).error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                .apply(circleOpt).into(ivHead);
        tvName.setText(userInfo.getNickname());
        tv_nickname.setText(userInfo.getNickname());
        // The phone row holds either value. When both phone and email are set, email is written
        // last and is the one shown.
        if (!StringUtil.isEmpty(userInfo.getPhone())) {
            tvPhone.setText(userInfo.getPhone());
        }
        if (!StringUtil.isEmpty(userInfo.getEmail())) {
            tvPhone.setText(userInfo.getEmail());
        }
        // A null age range shows "--". A value outside "1" to "4" leaves the row as it was.
        if (userInfo.getAgeRange() != null) {
            if (userInfo.getAgeRange().equals("1")) {
                tvAge.setText(mContext.getString(com.zallavia.normalsrc.R.string.information_collection_5));
            } else if (userInfo.getAgeRange().equals("2")) {
                tvAge.setText(mContext.getString(com.zallavia.normalsrc.R.string.information_collection_6));
            } else if (userInfo.getAgeRange().equals("3")) {
                tvAge.setText(mContext.getString(com.zallavia.normalsrc.R.string.information_collection_7));
            } else if (userInfo.getAgeRange().equals("4")) {
                tvAge.setText(mContext.getString(com.zallavia.normalsrc.R.string.information_collection_8));
            }
        } else {
            tvAge.setText("--");
        }
        // A null or empty sex shows "--". "1" and "2" map to the two labels, and any other value
        // keeps the old text.
        if (userInfo.getSex() != null) {
            if (!StringUtil.isEmpty(userInfo.getSex())) {
                if (userInfo.getSex().equals("1")) {
                    tvSex.setText(mContext.getString(com.zallavia.normalsrc.R.string.other_35));
                } else if (userInfo.getSex().equals("2")) {
                    tvSex.setText(mContext.getString(com.zallavia.normalsrc.R.string.other_36));
                }
            } else {
                tvSex.setText("--");
            }
        } else {
            tvSex.setText("--");
        }
        // Scans every job. A null or unknown job id matches nothing, because each list id is
        // non-null and equals(null) returns false, so the row keeps its text.
        for (int i = 0; i < jobList.size(); i++) {
            if (jobList.get(i).getId().equals(userInfo.getJob())) {
                tvJob.setText(jobList.get(i).getJobName());
            }
        }
        if (isCh) {
            tvNationality.setText(userInfo.getNationalityCNName());
        } else {
            tvNationality.setText(userInfo.getNationalityENName());
        }
    }

    /**
     * The nationality row click only notifies the listener, so this is how a chosen name reaches
     * the row.
     */
    public void setNationality(String nationality) {
        tvNationality.setText(nationality);
    }

    /**
     * Both name views show the nickname, so they are set together, just as in editUserInfo.
     */
    public void setName(String name) {
        tvName.setText(name);
        tv_nickname.setText(name);
    }

    /**
     * Labels are added in ageRangeList order, so a picked position indexes straight back into
     * ageRangeList. Example: position 2 sends id "3".
     */
    private void age() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < ageRangeList.size(); i++) {
            data.add(ageRangeList.get(i).getJobName());
        }
        OptionPicker picker = new OptionPicker((Activity) mContext);
        picker.setTitle(mContext.getString(com.zallavia.normalsrc.R.string.other_32));
        // The body height is 50dp converted to pixels for the current screen density.
        picker.setBodyHeight(DensityUtil.dip2px(mContext, 50));
        picker.setData(data);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The row shows the label at once, and the listener then gets the id for the same
                // position.
                tvAge.setText(item.toString());
                if (listener != null) {
                    listener.changeAge(ageRangeList.get(position).getId());
                }
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(mContext, 14));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(mContext, 16));
        wheelLayout.setSelectedTextBold(true);
        // Each time the wheel reports a selected position, the title is replaced with that item's
        // text. The heading set above is then no longer shown.
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }

    /**
     * Offers the two sex labels in fixed order: other_35 first, then other_35's counterpart
     * other_36.
     */
    private void gender() {
        List<String> data = new ArrayList<>();
        data.add(mContext.getString(com.zallavia.normalsrc.R.string.other_35));
        data.add(mContext.getString(com.zallavia.normalsrc.R.string.other_36));
        OptionPicker picker = new OptionPicker((Activity) mContext);
        picker.setTitle(mContext.getString(com.zallavia.normalsrc.R.string.other_33));
        picker.setBodyHeight(DensityUtil.dip2px(mContext, 50));
        picker.setData(data);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The result is decided by comparing the picked text with the first label, not by
                // position. A match sends 1 and anything else sends 2. Example: picking position 1
                // yields the second label, the comparison fails, and changeSex(2) is sent.
                if (item.toString().equals(mContext.getString(com.zallavia.normalsrc.R.string.other_35))) {
                    tvSex.setText(mContext.getString(com.zallavia.normalsrc.R.string.other_35));
                    if (listener != null) {
                        listener.changeSex(1);
                    }
                } else {
                    tvSex.setText(mContext.getString(com.zallavia.normalsrc.R.string.other_36));
                    if (listener != null) {
                        listener.changeSex(2);
                    }
                }

            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(mContext, 14));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(mContext, 16));
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }

    /**
     * Positions follow jobList order, so changeJob receives ids "1" to "8".
     */
    private void occupation() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < jobList.size(); i++) {
            data.add(jobList.get(i).getJobName());
        }
        OptionPicker picker = new OptionPicker((Activity) mContext);
        picker.setTitle(mContext.getString(com.zallavia.normalsrc.R.string.other_34));
        picker.setBodyHeight(DensityUtil.dip2px(mContext, 50));
        picker.setData(data);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // As in age(), the row text changes before the listener hears of it. Example:
                // position 0 sends id "1".
                tvJob.setText(item.toString());
                if (listener != null) {
                    listener.changeJob(jobList.get(position).getId());
                }
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        // The wheel styling repeats the other pickers: no indicator, 14dp text, and 16dp bold text
        // for the selected item.
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(mContext, 14));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(mContext, 16));
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }
}
