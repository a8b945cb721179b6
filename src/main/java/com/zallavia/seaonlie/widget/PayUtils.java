/*
 * Static checks, through AppUtils.isAppInstalled, of whether the apps with the two package names
 * held in the constants are installed on the device.
 */
package com.zallavia.seaonlie.widget;

import com.blankj.utilcode.util.AppUtils;

public class PayUtils {
  private static final String WX_PAY = "com.tencent.mm";
  private static final String ZFB_PAY = "com.eg.android.AlipayGphone";


/**
 * 判断当前手机是否安装微信
 */

  public static boolean isWeixinAvilible() {
    return AppUtils.isAppInstalled(WX_PAY);
  }

  /**
   * 判断当前手机是否安装支付宝
   */
  public static boolean isZfbAvilible() {
   return AppUtils.isAppInstalled(ZFB_PAY);
  }
}
