/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname, phone or email,
 * age range, sex, job and nationality. On start the stored user JSON from LocalSource is parsed
 * with Gson to fill the views, and each onResume with a token asks LogInRequest for the profile
 * again, whose LiveData observer re-renders from the stored string. Edits made in pickers or
 * returned by other screens are shown at once and posted as one-key maps through
 * updateUserInfoPost. A new avatar goes through the system content chooser, then uploadFile, then
 * the observed upload URL is posted as "head". mStates is created in initViewModel and read by
 * getDataBindingConfig and init, so those rely on it existing first.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.JobListBean;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.databinding.ActivityPersonalDetailsBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.util.DensityUtil;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//个人信息
public class PersonalDetailsActivity extends BaseActivity {
    /**
     * Set in initView by casting getBinding(); every view write in this class goes through it.
     */
    private ActivityPersonalDetailsBinding mBinding;
    private PersonalDetailsActivityStates mStates;
    /**
     * Last profile parsed from the stored user JSON; stays null when nothing is stored, which
     * registeredMobileNumber checks before reading it.
     */
    private UserInfo userInfo;
    /**
     * Id-to-label tables built in init; their order is also the order of the picker wheels, so a
     * picked position indexes them directly.
     */
    private ArrayList<JobListBean> jobList, ageRangeList;
    /**
     * Tags the nationality screen launch so onActivityResult reacts only to that result.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        // Holds the request and local store for this screen; it is passed to the layout as BR.vm
        // and read throughout init and the click handlers.
        mStates = new PersonalDetailsActivityStates();

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout gets this state holder as vm and a ClickProxy as click, so tapping a profile
        // row calls the matching ClickProxy method.
        return new DataBindingConfig(R.layout.activity_personal_details, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads getBinding() and the state holder, so it runs only after super.onCreate has
        // returned.
        init();
    }

    private void init() {
        // The ids "1" to "8" are the values compared against userInfo.getJob() when rendering and
        // sent as "job" by occupation().
        jobList = new ArrayList<>();
        jobList.add(new JobListBean("1", getString(com.zallavia.normalsrc.R.string.occupation_1)));
        jobList.add(new JobListBean("2", getString(com.zallavia.normalsrc.R.string.occupation_2)));
        jobList.add(new JobListBean("3", getString(com.zallavia.normalsrc.R.string.occupation_3)));
        jobList.add(new JobListBean("4", getString(com.zallavia.normalsrc.R.string.occupation_4)));
        jobList.add(new JobListBean("5", getString(com.zallavia.normalsrc.R.string.occupation_5)));
        jobList.add(new JobListBean("6", getString(com.zallavia.normalsrc.R.string.occupation_6)));
        jobList.add(new JobListBean("7", getString(com.zallavia.normalsrc.R.string.occupation_7)));
        jobList.add(new JobListBean("8", getString(com.zallavia.normalsrc.R.string.occupation_8)));
        // Four age ranges with ids "1" to "4", matching the values sent as "ageRange" by age().
        ageRangeList = new ArrayList<>();
        ageRangeList.add(new JobListBean("1", getString(com.zallavia.normalsrc.R.string.information_collection_5)));
        ageRangeList.add(new JobListBean("2", getString(com.zallavia.normalsrc.R.string.information_collection_6)));
        ageRangeList.add(new JobListBean("3", getString(com.zallavia.normalsrc.R.string.information_collection_7)));
        ageRangeList.add(new JobListBean("4", getString(com.zallavia.normalsrc.R.string.information_collection_8)));
        // initView looks up the job label in jobList, so both lists are filled first; observers
        // are registered after the first render.
        initView();
        initState();
    }

    private void initView() {
        mBinding = (ActivityPersonalDetailsBinding) getBinding();
        // With no stored user the views keep their layout defaults and userInfo stays null.
        if (!StringUtil.isEmpty(mStates.localSource.getUser())) {
            userInfo = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
            mBinding.tvName.setText(userInfo.getNickname());
            if (!StringUtil.isEmpty(userInfo.getPhone())) {
                // When both phone and email are set, tvPhone ends up showing the email, because it
                // is written second.
                mBinding.tvPhone.setText(userInfo.getPhone());
            }
            if (!StringUtil.isEmpty(userInfo.getEmail())) {
                mBinding.tvPhone.setText(userInfo.getEmail());
            }
            // CircleCrop draws the avatar as a circle; if loading fails the default user icon is
            // shown instead.
            RequestOptions options = new RequestOptions().transform(new CircleCrop());
            Glide.with(this).load(userInfo.getHead())
                    .error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                    .apply(options)
                    .into(mBinding.ivHead);
            // Age range ids "1" to "4" map to the same strings as ageRangeList. Any other value
            // leaves the age view unchanged.
            if ("1".equals(userInfo.getAgeRange())) {
                mBinding.tvAge.setText(getString(com.zallavia.normalsrc.R.string.information_collection_5));
            } else if ("2".equals(userInfo.getAgeRange())) {
                mBinding.tvAge.setText(getString(com.zallavia.normalsrc.R.string.information_collection_6));
            } else if ("3".equals(userInfo.getAgeRange())) {
                mBinding.tvAge.setText(getString(com.zallavia.normalsrc.R.string.information_collection_7));
            } else if ("4".equals(userInfo.getAgeRange())) {
                mBinding.tvAge.setText(getString(com.zallavia.normalsrc.R.string.information_collection_8));
            }
            if (!StringUtil.isEmpty(userInfo.getSex())) {
                // Sex "1" shows the other_35 label and "2" the other_36 label, the same pairing
                // gender() sends; any other value leaves the view unchanged.
                if (userInfo.getSex().equals("1")) {
                    mBinding.tvSex.setText(getString(com.zallavia.normalsrc.R.string.other_35));
                } else if (userInfo.getSex().equals("2")) {
                    mBinding.tvSex.setText(getString(com.zallavia.normalsrc.R.string.other_36));
                }
            }
            // Linear scan by id: for job "3" the third entry matches and occupation_3 is shown. A
            // null job never matches, since equals(null) is false.
            for (int i = 0; i < jobList.size(); i++) {
                if (jobList.get(i).getId().equals(userInfo.getJob())) {
                    mBinding.tvJob.setText(jobList.get(i).getJobName());
                }
            }
            // The language check picks the Chinese or the English nationality name stored on the
            // profile.
            if (mStates.localSource.isGetLanguage(this)) {
                mBinding.tvNationality.setText(userInfo.getNationalityCNName());
            } else {
                mBinding.tvNationality.setText(userInfo.getNationalityENName());
            }
        }
    }

    private void initState() {
        // After an upload finishes, the new image URL is shown at once and then saved on the
        // profile as the "head" field.
        mStates.request.getUploadUrl().observe(this, entry -> {
            RequestOptions options = new RequestOptions().transform(new CircleCrop());
            Glide.with(this).load(entry.getUrl())
                    .apply(options)
                    .into(mBinding.ivHead);
            // The map carries only the changed key, like every other update in this class.
            HashMap<String, String> map = new HashMap<>();
            map.put("head", entry.getUrl());
            mStates.request.updateUserInfoPost(map);
        });

        // The emitted bean is ignored; the views are rebuilt from the stored user string instead.
        // The userInfo field is updated from it as well, so registeredMobileNumber passes the
        // current values on.
        mStates.request.getUserInfoLiveData().observe(this, bean -> {
            // Same rendering as initView, repeated each time the profile LiveData emits.
            if (!StringUtil.isEmpty(mStates.localSource.getUser())) {
                userInfo = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                mBinding.tvName.setText(userInfo.getNickname());
                if (!StringUtil.isEmpty(userInfo.getPhone())) {
                    mBinding.tvPhone.setText(userInfo.getPhone());
                }
                if (!StringUtil.isEmpty(userInfo.getEmail())) {
                    mBinding.tvPhone.setText(userInfo.getEmail());
                }
                RequestOptions options = new RequestOptions().transform(new CircleCrop());
                Glide.with(this).load(userInfo.getHead())
                        .error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                        .apply(options)
                        .into(mBinding.ivHead);
                if ("1".equals(userInfo.getAgeRange())) {
                    mBinding.tvAge.setText(getString(com.zallavia.normalsrc.R.string.information_collection_5));
                } else if ("2".equals(userInfo.getAgeRange())) {
                    mBinding.tvAge.setText(getString(com.zallavia.normalsrc.R.string.information_collection_6));
                } else if ("3".equals(userInfo.getAgeRange())) {
                    mBinding.tvAge.setText(getString(com.zallavia.normalsrc.R.string.information_collection_7));
                } else if ("4".equals(userInfo.getAgeRange())) {
                    mBinding.tvAge.setText(getString(com.zallavia.normalsrc.R.string.information_collection_8));
                }
                if (!StringUtil.isEmpty(userInfo.getSex())) {
                    if (userInfo.getSex().equals("1")) {
                        mBinding.tvSex.setText(getString(com.zallavia.normalsrc.R.string.other_35));
                    } else if (userInfo.getSex().equals("2")) {
                        mBinding.tvSex.setText(getString(com.zallavia.normalsrc.R.string.other_36));
                    }
                }
                // Same id lookup as in initView; an unknown job id leaves tvJob as it was.
                for (int i = 0; i < jobList.size(); i++) {
                    if (jobList.get(i).getId().equals(userInfo.getJob())) {
                        mBinding.tvJob.setText(jobList.get(i).getJobName());
                    }
                }
                if (mStates.localSource.isGetLanguage(this)) {
                    mBinding.tvNationality.setText(userInfo.getNationalityCNName());
                } else {
                    mBinding.tvNationality.setText(userInfo.getNationalityENName());
                }
            }
        });
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a token no profile request is made. Because this runs on every resume, coming
        // back from the nickname or phone screens asks for the profile again.
        if (!StringUtil.isEmpty(mStates.localSource.getToken())) {
            mStates.request.getUserInfoPost();
        }
    }

    /**
     * Each public method is a click handler reached through the layout's click binding.
     */
    public class ClickProxy {

        //返回
        public void back() {
            finish();
        }

        //选择头像图片
        public void goSelectPicture() {
            // Opens the system content chooser for any openable image; the chosen Uri comes back
            // through imagePickerLauncher.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            imagePickerLauncher.launch(intent);
        }

        //更改昵称
        public void monicker() {
            Intent intent = new Intent(PersonalDetailsActivity.this, EditInformationActivity.class);
            // Passes the name currently shown, not userInfo, so it works even when no profile was
            // parsed.
            intent.putExtra("name", mBinding.tvName.getText().toString());
            startActivity(intent);
        }

        //更换手机号/邮箱
        public void registeredMobileNumber() {
            Intent intent = new Intent(PersonalDetailsActivity.this, AmendPhoneActivity.class);
            // The null checks cover the case where no stored user existed, and only non-empty
            // values are put as extras.
            if (userInfo != null && !StringUtil.isEmpty(userInfo.getPhone())) {
                intent.putExtra("phone", userInfo.getPhone());
            }
            if (userInfo != null && !StringUtil.isEmpty(userInfo.getEmail())) {
                intent.putExtra("email", userInfo.getEmail());
            }
            startActivity(intent);
        }

        //年龄
        public void age() {
            // Wheel labels are built in ageRangeList order, which the picked-position lookup below
            // depends on.
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < ageRangeList.size(); i++) {
                mList.add(ageRangeList.get(i).getJobName());
            }
            OptionPicker picker = new OptionPicker(PersonalDetailsActivity.this);
            picker.setTitle(getString(com.zallavia.normalsrc.R.string.other_32));
            // Body height is 50dp converted to pixels for this device.
            picker.setBodyHeight(DensityUtil.dip2px(PersonalDetailsActivity.this, 50));
            picker.setData(mList);
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    HashMap<String, String> map = new HashMap<>();
                    // The wheel items were built from ageRangeList in the same order, so the picked
                    // position indexes ageRangeList directly and sends its id, not the label.
                    map.put("ageRange", ageRangeList.get(position).getId());
                    mStates.request.updateUserInfoPost(map);
                    mBinding.tvAge.setText(item.toString());
                }
            });
            OptionWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setIndicatorEnabled(false);
            wheelLayout.setTextSize(DensityUtil.dip2px(PersonalDetailsActivity.this, 14));
            wheelLayout.setSelectedTextSize(DensityUtil.dip2px(PersonalDetailsActivity.this, 16));
            wheelLayout.setSelectedTextBold(true);
            wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(int position, Object item) {
                    // While the wheel scrolls, the title shows the highlighted item; the update
                    // itself happens only when a choice is confirmed in onOptionPicked.
                    picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                }
            });
            picker.show();
        }

        //性别
        public void gender() {
            List<String> mList = new ArrayList<>();
            mList.add(getString(com.zallavia.normalsrc.R.string.other_35));
            mList.add(getString(com.zallavia.normalsrc.R.string.other_36));
            OptionPicker picker = new OptionPicker(PersonalDetailsActivity.this);
            picker.setTitle(getString(com.zallavia.normalsrc.R.string.other_33));
            picker.setBodyHeight(DensityUtil.dip2px(PersonalDetailsActivity.this, 50));
            picker.setData(mList);
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    HashMap<String, String> map = new HashMap<>();
                    // Sex is decided by comparing the picked label text, not its position: the
                    // other_35 label sends "1", and anything else sends "2".
                    if (item.toString().equals(getString(com.zallavia.normalsrc.R.string.other_35))) {
                        map.put("sex", "1");
                        mBinding.tvSex.setText(getString(com.zallavia.normalsrc.R.string.other_35));
                    } else {
                        map.put("sex", "2");
                        mBinding.tvSex.setText(getString(com.zallavia.normalsrc.R.string.other_36));
                    }
                    mStates.request.updateUserInfoPost(map);
                }
            });
            OptionWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setIndicatorEnabled(false);
            wheelLayout.setTextSize(DensityUtil.dip2px(PersonalDetailsActivity.this, 14));
            wheelLayout.setSelectedTextSize(DensityUtil.dip2px(PersonalDetailsActivity.this, 16));
            wheelLayout.setSelectedTextBold(true);
            wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(int position, Object item) {
                    picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                }
            });
            picker.show();
        }

        //职业
        public void occupation() {

            // Labels are built in jobList order so the picked position maps back to the same
            // entry.
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < jobList.size(); i++) {
                mList.add(jobList.get(i).getJobName());
            }
            OptionPicker picker = new OptionPicker(PersonalDetailsActivity.this);
            picker.setTitle(getString(com.zallavia.normalsrc.R.string.other_34));
            picker.setBodyHeight(DensityUtil.dip2px(PersonalDetailsActivity.this, 50));
            picker.setData(mList);
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    HashMap<String, String> map = new HashMap<>();
                    // Same index alignment as in age(): position is an index into jobList, and
                    // its id ("1" to "8") is what gets sent.
                    map.put("job", jobList.get(position).getId());
                    mStates.request.updateUserInfoPost(map);
                    mBinding.tvJob.setText(item.toString());
                }
            });
            OptionWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setIndicatorEnabled(false);
            wheelLayout.setTextSize(DensityUtil.dip2px(PersonalDetailsActivity.this, 14));
            wheelLayout.setSelectedTextSize(DensityUtil.dip2px(PersonalDetailsActivity.this, 16));
            wheelLayout.setSelectedTextBold(true);
            wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(int position, Object item) {
                    picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                }
            });
            picker.show();
        }

        //国家 / 地区
        public void nationality() {
            Intent intent = new Intent(PersonalDetailsActivity.this, ChoiceNationalityActivity.class);
            // The result arrives in onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data does nothing. On RESULT_OK the
        // returned label is shown and only the "nationalityId" extra is sent as "nationality".
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String nationality = data.getStringExtra("nationality");
            String nId = data.getStringExtra("nationalityId");
            mBinding.tvNationality.setText(nationality);
            HashMap<String, String> map = new HashMap<>();
            map.put("nationality", nId);
            mStates.request.updateUserInfoPost(map);
        }
    }

    private final String ScanQRmessage = "为了提供以下服务，我们需要您的授权：\n" +
            "- 相机权限：允许应用访问相机，以便进行拍照或视频录制，如拍摄照片、视频通话或扫描二维码等功能。\n" +
            "我们承诺仅在必要时使用这些权限，以确保您能享受完整的服务体验。";

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Cancelled picks and results without data are ignored; the Uri goes to
                // uploadFile, whose URL later reaches the getUploadUrl observer in initState.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        mStates.request.uploadFile(selectedImageUri);
                    }
                }
            }
    );

    /**
     * One request and one LocalSource per activity; the request's LiveData is observed in
     * initState, and its post methods are called from the click handlers and result callbacks.
     */
    public static class PersonalDetailsActivityStates extends StateHolder {
        public LogInRequest request = new LogInRequest();
        public LocalSource localSource = new LocalSource();
    }
}
