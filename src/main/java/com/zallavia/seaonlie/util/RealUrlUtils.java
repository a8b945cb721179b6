/*
 * Builds a share message from the stored user and the last known location, encodes it with
 * ShareInfoDisposeUtil and copies the result to the clipboard, followed by a long toast. The user
 * comes from LocalSource as JSON and is parsed with Gson on every call. The instance is a lazily
 * created singleton whose context each getInstance call replaces, so sharePoit always uses the
 * most recent caller's context. The language flag selects Chinese or English message text and is
 * also passed to the encoder.
 */
package com.zallavia.seaonlie.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.normalsrc.R;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.caldalor.architecture.utils.ShareInfo;
import com.caldalor.architecture.utils.ShareInfoDisposeUtil;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RealUrlUtils {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RealUrlUtils instance;

    private Context mContext;

    private LocalSource localSource;

    private RealUrlUtils(Context context) {
        this.mContext = context;
        localSource = new LocalSource();
    }

    public static RealUrlUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (RealUrlUtils.class) {
                if (instance == null) {
                    instance = new RealUrlUtils(context);
                }
            }
        } else {

            // Later calls replace the context given on the first call, so the clipboard service,
            // toast string and language check follow the newest caller.
            instance.mContext = context;
        }
        return instance;
    }


    public void sharePoit() {
        // Both branches build the same ShareInfo and differ only in the message suffix.
        if (localSource.isGetLanguage(mContext)){
            //中文
            final String sourceUser = localSource.getUser();
            UserInfo userInfo = new Gson().fromJson(sourceUser, UserInfo.class);
            ShareInfo shareInfo = new ShareInfo();//需要分享的信息

            shareInfo.setMsg(userInfo.getNickname()+",邀请你去这里");
            shareInfo.setShareName(userInfo.getNickname());
            // A mail account has no phone; its mail goes instead, as the own-share check reads it.
            shareInfo.setSharePhone(userInfo.getPhone() == null ? userInfo.getEmail() : userInfo.getPhone());
            // Only one point, the last fix from LocationManager, goes into the shared point list,
            // with longitude first and latitude second.
            Location currentLocation = LocationManager.getInstance().getLastLocation();
            List<PointObject> pointObjects = new ArrayList<>();
            PointObject pointObject = new PointObject(currentLocation.getLongitude(), currentLocation.getLatitude());
            pointObjects.add(pointObject);
            shareInfo.setPointList(pointObjects);

            // The language flag is also handed to the encoder, so the encoded text can differ by
            // language, not just the message.
            String shareInfoString = ShareInfoDisposeUtil.encodeData(shareInfo,localSource.isGetLanguage(mContext));

            //获取系统剪切板
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
            //数据输入（复制）
            clipboard.setText(shareInfoString);
            // The toast appears after the clipboard is set, confirming the copy.
            ToastUtils.getInstance().showLongToast(mContext.getString(R.string.home_4));
        }else{
            final String sourceUser = localSource.getUser();
            UserInfo userInfo = new Gson().fromJson(sourceUser, UserInfo.class);
            ShareInfo shareInfo = new ShareInfo();//需要分享的信息

            shareInfo.setMsg(userInfo.getNickname()+",Invite you here");
            shareInfo.setShareName(userInfo.getNickname());
            // A mail account has no phone; its mail goes instead, as the own-share check reads it.
            shareInfo.setSharePhone(userInfo.getPhone() == null ? userInfo.getEmail() : userInfo.getPhone());
            Location currentLocation = LocationManager.getInstance().getLastLocation();
            List<PointObject> pointObjects = new ArrayList<>();
            PointObject pointObject = new PointObject(currentLocation.getLongitude(), currentLocation.getLatitude());
            pointObjects.add(pointObject);
            shareInfo.setPointList(pointObjects);

            String shareInfoString = ShareInfoDisposeUtil.encodeData(shareInfo,localSource.isGetLanguage(mContext));

            //获取系统剪切板
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
            //数据输入（复制）
            clipboard.setText(shareInfoString);
            ToastUtils.getInstance().showLongToast(mContext.getString(R.string.home_4));
        }
    }
}
