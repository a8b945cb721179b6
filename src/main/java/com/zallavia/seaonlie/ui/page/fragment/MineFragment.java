/*
 * Profile screen that renders the signed-in user from the JSON stored in LocalSource and routes
 * menu taps through ClickProxy, which the layout receives as its click binding. initViewModel
 * creates the state holder before getDataBindingConfig hands it to the layout, and lazyInit then
 * takes the binding and registers the observers. onResume drives refreshing: offline it renders
 * straight from the stored JSON, and online it requests user info and the map list. The observers
 * then redraw the header, save the map list and show a version dialog. A user counts as logged in
 * whenever the stored user string is not empty.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.VersionBean;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.databinding.FragmentMineBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.page.activity.FeedbackActivity;
import com.zallavia.seaonlie.ui.page.activity.LogInActivity;
import com.zallavia.seaonlie.ui.page.activity.MainActivity;
import com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity;
import com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity;
import com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity;
import com.zallavia.seaonlie.ui.page.activity.UniversalActivity;
import com.zallavia.seaonlie.util.LanguageUtils;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.LanguageSwitchDialog;
import com.zallavia.seaonlie.widget.LogInDialog;
import com.zallavia.seaonlie.widget.LogOutDialog;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class MineFragment extends BaseFragment {

    /**
     * Assigned in initView during lazyInit and null until then, so every use of it depends on
     * lazyInit having run.
     */
    private FragmentMineBinding mBinding;
    private MineFragmentStates mStates;


    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isAlreadyVip reaches the layout through BR.vm and is set only by showVipStatus. The other
     * fields are the stored-user source and the two request objects whose LiveData initState
     * observes.
     */
    public static class MineFragmentStates extends StateHolder {
        public final MutableLiveData<Boolean> isAlreadyVip = new MutableLiveData<>(false);
        public LocalSource localSource = new LocalSource();
        public LogInRequest request = new LogInRequest();
        public MapRequest mapRequest = new MapRequest();
    }

    @Override
    protected void initViewModel() {
        mStates = new MineFragmentStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_mine, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        init();
    }

    /**
     * initView has to run before initState, because the observers write into mBinding.
     */
    public void init() {
        initView();
        initState();
    }

    private void initView() {
        mBinding = (FragmentMineBinding) getBinding();
    }

    private void initState() {
        // The emitted userInfo is not read. The header is rebuilt from the user JSON in
        // LocalSource, so it shows whatever that store holds when the value arrives.
        mStates.request.getUserInfoLiveData().observe(getViewLifecycleOwner(), userInfo -> {
            RequestOptions options = new RequestOptions().transform(new CircleCrop());
            if (!StringUtil.isEmpty(mStates.localSource.getUser())) {
                UserInfo user = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                mBinding.tvName.setText(user.getNickname());
                // tvPhone receives the user's id, and copy later copies this same text.
                mBinding.tvPhone.setText(user.getId());
                mBinding.llPhone.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(user.getHead())
                        .error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                        .apply(options)
                        .into(mBinding.ivHead);
                mBinding.tvLogOut.setVisibility(View.VISIBLE);
                mBinding.llMineTitle.setVisibility(View.VISIBLE);
                // VIP is shown only while the stored end time is still ahead of now. A null end
                // time counts as not VIP.
                if (updateMapXgList(user.getHkEndDate())) {
                    showVipStatus(true, user.getHkEndDate());
                } else {
                    showVipStatus(false, null);
                }
            } else {
                mBinding.tvName.setText(getString(com.zallavia.normalsrc.R.string.mine_8));
                mBinding.tvPhone.setText("");
                mBinding.llPhone.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                        .apply(options)
                        .into(mBinding.ivHead);
                mBinding.tvLogOut.setVisibility(View.GONE);
            }
        });

        // Each emitted list is serialized whole with Gson and handed to saveEcmapList.
        mStates.mapRequest.getMapInfoList().observe(getViewLifecycleOwner(), mapInfoList -> {
            Gson gson = new Gson();
            mStates.localSource.saveEcmapList(gson.toJson(mapInfoList));
        });

        mStates.request.getVersionBean().observe(getViewLifecycleOwner(), versionBean -> {
            // Null values are ignored. Each non-null value opens a new dialog, and LiveData also
            // re-delivers the last value to a newly registered observer.
            if (versionBean != null) {
                showVersionUpdateInfo(versionBean);
            }
        });
    }

    private void showVersionUpdateInfo(VersionBean versionBean) {
        Dialog dialog = new Dialog(getContext());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        dialog.setContentView(R.layout.version_update_dialog);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button bt_right = dialog.findViewById(R.id.mVersionInfoOk);
        // The title is the version string followed by a suffix from string resources.
        tv_title.setText(versionBean.getVersionStr() + getString(com.zallavia.normalsrc.R.string.other_30));
        tv_msg.setText(versionBean.getDescription());
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * updateConfiguration changes this context's resources in place. recreate then rebuilds the
     * activity so its views reload strings in the new locale.
     */
    public void setLocale(Locale locale) {
        Resources resources = getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);

        // 刷新当前页面
        getActivity().recreate();
    }

    public class ClickProxy {

        /**
         * Tapping the header opens the login screen when no user is stored, otherwise the personal
         * details screen.
         */
        public void login() {
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                Intent intent = new Intent(getContext(), LogInActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), PersonalDetailsActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Records an analytics event before checking login. Without a stored user, a LogInDialog
         * offers the login screen in place of the collection screen. feedback, updateApp and
         * memberCenter use the same login gate.
         */
        public void myCollection() {
            MobclickAgent.onEvent(getContext(), "GERENZHONGXIN-SHOUCANG");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                Intent intent = new Intent(getContext(), MyCollectionActivity.class);
                startActivity(intent);
            }
        }

        public void languageSwitch() {
            LanguageSwitchDialog languageSwitchDialog = new LanguageSwitchDialog(getContext());
            languageSwitchDialog.setOnClickListener(new LanguageSwitchDialog.LanguageSwitchDialogListener() {
                @Override
                public void onLanguageSwitchDialogListener(Locale locale) {
                    languageSwitchDialog.dismiss();
                    LanguageUtils.changeAppLanguage(getContext(), locale);
                    // 刷新界面的方法
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
            });
            languageSwitchDialog.show();
        }

        public void feedback() {
            MobclickAgent.onEvent(getContext(), "KEFU");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                startActivity(intent);
            }
        }

        public void logOut() {

            LogOutDialog dialog = new LogOutDialog(getContext());
            dialog.setOnClickListener(new LogOutDialog.LogInDialogDialogListener() {
                @Override
                public void onLogin() {
                    // Confirming clears the token and user to empty strings, which every
                    // StringUtil.isEmpty check here reads as logged out. The header is then reset
                    // to its guest state at once, without waiting for onResume.
                    mStates.localSource.saveToken("");
                    mStates.localSource.saveUser("");
                    mBinding.tvName.setText(getString(com.zallavia.normalsrc.R.string.mine_8));
                    mBinding.tvPhone.setText("");
                    mBinding.llPhone.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions().transform(new CircleCrop());
                    Glide.with(getContext())
                            .load(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                            .apply(options)
                            .into(mBinding.ivHead);
                    mBinding.tvLogOut.setVisibility(View.GONE);
                    mBinding.llMineTitle.setVisibility(View.GONE);
                }
            });
            dialog.show();
        }

        public void universal() {
            Intent intent = new Intent(getContext(), UniversalActivity.class);
            startActivity(intent);
        }

        public void updateApp() {
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                // With a stored user this requests update info. The result comes back through
                // getVersionBean, and the initState observer opens the dialog.
                mStates.request.updateContentPost();
            }
        }

        public void copy() {
            // The toast appears only when copyStr reports success.
            if (copyStr(mBinding.tvPhone.getText().toString())) {
                Toast.makeText(getContext(), getString(com.zallavia.normalsrc.R.string.ship_information_29), Toast.LENGTH_SHORT).show();
            }
        }

        public void memberCenter() {
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                Intent intent = new Intent(getContext(), MemberCenterActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, the header is rebuilt entirely from the stored user JSON, since no request can
        // refresh it.
        if (!isNetworkAvailable(getContext())) {
            RequestOptions options = new RequestOptions().transform(new CircleCrop());
            if (!StringUtil.isEmpty(mStates.localSource.getUser())) {
                UserInfo user = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                mBinding.llMineTitle.setVisibility(View.VISIBLE);
                if (updateMapXgList(user.getHkEndDate())) {
                    showVipStatus(true, user.getHkEndDate());
                } else {
                    showVipStatus(false, null);
                }
                mBinding.tvName.setText(user.getNickname());
                mBinding.tvPhone.setText(user.getId());
                mBinding.llPhone.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(user.getHead())
                        .error(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                        .apply(options)
                        .into(mBinding.ivHead);
                mBinding.tvLogOut.setVisibility(View.VISIBLE);
            } else {
                mBinding.llMineTitle.setVisibility(View.GONE);
                mBinding.tvName.setText(getString(com.zallavia.normalsrc.R.string.mine_8));
                mBinding.tvPhone.setText("");
                mBinding.llPhone.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                        .apply(options)
                        .into(mBinding.ivHead);
                mBinding.tvLogOut.setVisibility(View.GONE);
            }
        } else {
            RequestOptions options = new RequestOptions().transform(new CircleCrop());
            if (!StringUtil.isEmpty(mStates.localSource.getUser())) {
                // Online, user info is requested only when both a user and a token are stored. The
                // observer in initState then redraws the header.
                if (!StringUtil.isEmpty(mStates.localSource.getToken())) {
                    mStates.request.getUserInfoPost();
                }
            } else {
                mBinding.llMineTitle.setVisibility(View.GONE);
                mBinding.tvName.setText(getString(com.zallavia.normalsrc.R.string.mine_8));
                mBinding.tvPhone.setText("");
                mBinding.llPhone.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(com.zallavia.normalsrc.R.mipmap.icon_mine_user_false)
                        .apply(options)
                        .into(mBinding.ivHead);
                mBinding.tvLogOut.setVisibility(View.GONE);
            }

            // The map list is fetched on every online resume, whether or not anyone is logged in.
            mStates.mapRequest.getMap();
        }
    }

    /**
     * Any exception while reaching the clipboard returns false, including a failed cast or a null
     * service, so copy shows no toast.
     */
    private boolean copyStr(String text) {
        try {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", text));

            return true;
        } catch (Exception e) {
            return false;

        }
    }

    /**
     * Connected means an active network exists and reports itself as connected. No active network
     * gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * In the VIP case the background switches and tvVipTime shows the time formatted with the
     * given pattern plus a suffix string. The non-VIP branch leaves tvVipTime's text as it was.
     * Both branches push the flag into isAlreadyVip for the layout.
     */
    public void showVipStatus(boolean isVipStatus, Long data) {
        if (isVipStatus) {
            mBinding.llMineTitle.setBackgroundResource(R.mipmap.icon_mine_vip_f);
            mBinding.tvVipTime.setText(LayerSimpleUtils.getDateToString(data, "YYYY-MM-dd HH:mm") + getContext().getString(com.zallavia.normalsrc.R.string.time_2));
            mStates.isAlreadyVip.setValue(isVipStatus);
        } else {
            mBinding.llMineTitle.setBackgroundResource(R.mipmap.icon_mine_vip_t);
            mStates.isAlreadyVip.setValue(isVipStatus);
        }
    }

    /**
     * Returns true while the current time is at or before startTime in epoch milliseconds. For
     * example, a value 1000 ms ahead gives true, one 1 ms behind gives false, and null gives
     * false.
     */
    private boolean updateMapXgList(Long startTime) {
        if (startTime != null) {
            return System.currentTimeMillis() <= startTime;
        }
        return false;
    }
}
