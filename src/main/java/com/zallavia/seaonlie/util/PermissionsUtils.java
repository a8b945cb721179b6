/*
 * Checks whether Android runtime permissions are granted and, if any are missing, shows a
 * non-cancelable explanation dialog before asking for them through XXPermissions. A granted check
 * skips the dialog and calls the no-argument passPermissons at once. Otherwise the confirm button
 * starts the library request, whose outcome becomes either passPermissons(list, all) or
 * passDenied. The array and single-permission overloads follow the same path with their own copy
 * of the dialog code, and one shared instance is reached through getInstance.
 */
package com.zallavia.seaonlie.util;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.zallavia.seaonlie.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 权限检查
 */
public class PermissionsUtils {

    /**
     * Ready-made permission groups, fine plus coarse location here and camera plus audio below,
     * for callers to pass as the permissions argument of isPermission.
     */
    public String[] LocationPermission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation guarantees a single INSTANCE without explicit locking.
     */
    public static PermissionsUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private static class SingletonHolder {
        private static PermissionsUtils INSTANCE = new PermissionsUtils();
    }

    /**
     * Caller-side outcomes: passPermissons() when everything was already granted and no dialog
     * appeared, passPermissons(list, allGranted) when the request returns grants, and passDenied
     * when it returns a denial.
     */
    public interface IPermissionsResult {
        void passPermissons(List<String> permissionList, boolean allGranted);

        void passPermissons();

        void passDenied();
    }

    /**
     * 检查权限是否已授予，未授予时先弹出提示再申请
     */
    public void isPermission(final Context context, String title, String content, String[] permissions, final IPermissionsResult iPermissionsResult) {
        // The check runs against the application context, while the dialog and the request below
        // use the caller's context; a null callback is allowed and simply gets nothing.
        if (!XXPermissions.isGranted(context.getApplicationContext(), permissions)) {//判断有没有这个权限
            // 弹出温馨提示
            showPermissionRationaleDialog(context, title, content, permissions, iPermissionsResult);
        } else {
            // 不需要请求权限
            if (iPermissionsResult != null) {
                iPermissionsResult.passPermissons();
            }
        }
    }

    /*
     * 弹出权限说明对话框，不同界面提示语句不同
     * */
    private void showPermissionRationaleDialog(Context context, String title, String content, String[] permissions, IPermissionsResult mPermissionsResult) {
        Dialog dialog = new Dialog(context);
        // The transparent window background lets the custom layout draw its own shape instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_custom);
        TextView mTVTitle = dialog.findViewById(R.id.mTV_title);
        TextView mTVContext = dialog.findViewById(R.id.mTV_context);
        TextView mTVIgnore = dialog.findViewById(R.id.mTV_ignore);
        TextView mTVRescue = dialog.findViewById(R.id.mTV_rescue);
        mTVTitle.setText(title);
        mTVContext.setText(content);
        // Back and outside taps do not close the dialog, so only the two buttons can dismiss it.
        dialog.setCancelable(false);
        dialog.show();

        // Ignoring closes the dialog without calling any callback, so the caller hears neither
        // grant nor denial in this case.
        mTVIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mTVRescue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //没有获取权限，去申请权限
                XXPermissions.with(context).permission(permissions)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (mPermissionsResult != null) {//申请权限成功后，继续执行剩下在操作
                                    // The granted list and the library's all flag pass straight
                                    // through, letting the caller tell a partial grant from a full
                                    // one.
                                    mPermissionsResult.passPermissons(permissions, all);
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (mPermissionsResult != null) {
                                    mPermissionsResult.passDenied();
                                }
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * 检查单一权限是否已授予，未授予时先弹出提示再申请
     */
    public void isPermission(final Context context, String title, String content, String permission, final IPermissionsResult iPermissionsResult) {
        // Same flow as the array overload, but for one permission string.
        if (!XXPermissions.isGranted(context.getApplicationContext(), permission)) {//判断有没有这个权限
            // 弹出温馨提示
            showPermissionRationaleDialog(context, title, content, permission, iPermissionsResult);
        } else {
            // 不需要请求权限
            if (iPermissionsResult != null) {
                iPermissionsResult.passPermissons();
            }
        }
    }

    /*
     * 弹出权限说明对话框，不同界面提示语句不同
     * */
    private void showPermissionRationaleDialog(Context context, String title, String content, String permissions, IPermissionsResult mPermissionsResult) {
        // Identical to the array version apart from requesting a single permission.
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_custom);
        TextView mTVTitle = dialog.findViewById(R.id.mTV_title);
        TextView mTVContext = dialog.findViewById(R.id.mTV_context);
        TextView mTVIgnore = dialog.findViewById(R.id.mTV_ignore);
        TextView mTVRescue = dialog.findViewById(R.id.mTV_rescue);
        mTVTitle.setText(title);
        mTVContext.setText(content);
        dialog.setCancelable(false);
        dialog.show();

        mTVIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mTVRescue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //没有获取权限，去申请权限
                //去申请单一权限
                XXPermissions.with(context).permission(permissions)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (mPermissionsResult != null) {//申请权限成功后，继续执行剩下在操作
                                    mPermissionsResult.passPermissons(permissions, all);
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (mPermissionsResult != null) {
                                    mPermissionsResult.passDenied();
                                }
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

}
