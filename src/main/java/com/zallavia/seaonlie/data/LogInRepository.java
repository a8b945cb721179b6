/*
 * Prepares asynchronous requests for member accounts: password and code login, verification codes,
 * phone and email registration, password recovery, profile and contact changes, file upload,
 * account cancellation, user info and the latest app version. Each method binds its request to the
 * application and returns it unsent, so the caller attaches callbacks and chooses the HTTP method.
 * All share the HTTP instance from HttpManager.
 */
package com.zallavia.seaonlie.data;

import android.net.Uri;

import com.blankj.subutil.util.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

import java.util.Map;

public class LogInRepository {
    private final HTTP http;

    public LogInRepository() {
        this.http = HttpManager.getInstance().getHttp();
    }
    /**
     * appNum is sent as the fixed value 10 along with the credentials.
     */
    public AsyncHttpTask loginByPwdPost(String account, String password) {
        return http.async("member/prod/login/v1/loginByPwd")
                .bind(Utils.getApp())
                .addBodyPara("account", account)
                .addBodyPara("password", password)
                .addBodyPara("appNum", 10);
    }

    /**
     * The account goes in the body under the key keys, the same key that the phone and email
     * change requests use.
     */
    public AsyncHttpTask getCodePost(String account) {
        return http.async("/member/prod/verify_code/v1/send")
                .bind(Utils.getApp())
                .addBodyPara("keys", account);
    }
    /**
     * Unlike getCodePost, the address travels as a URL parameter to the email endpoint.
     */
    public AsyncHttpTask getCodePostZc(String email) {
        return http.async("/member/prod/verify_code/v1/send_email")
                .bind(Utils.getApp())
                .addUrlPara("email",email);
    }

    public AsyncHttpTask loginByCodePost(String phone, String verifyCode,String areaCode) {
        return http.async("/member/prod/login/v1/loginByCode")
                .bind(Utils.getApp())
                .addBodyPara("phone", phone)
                .addBodyPara("verifyCode", verifyCode)
                .addBodyPara("areaCode",areaCode);
    }

    /**
     * The four-argument overload registers by phone at register; the three-argument overload below
     * registers by email at register_by_mail.
     */
    public AsyncHttpTask loginByCodePostZc(String phone, String verifyCode,String areaCode,String password) {
        return http.async("/member/prod/login/v1/register")
                .bind(Utils.getApp())
                .addBodyPara("phone", phone)
                .addBodyPara("verifyCode", verifyCode)
                .addBodyPara("areaCode",areaCode)
                .addBodyPara("password",password);
    }
    public AsyncHttpTask loginByCodePostZc(String email, String verifyCode,String password) {
        return http.async("/member/prod/login/v1/register_by_mail")
                .bind(Utils.getApp())
                .addBodyPara("email", email)
                .addBodyPara("verifyCode", verifyCode)
                .addBodyPara("password",password);
    }

    /**
     * The same password fills both password and confirmPassword, so the server receives matching
     * values.
     */
    public AsyncHttpTask forgetPasswordPost(String phone, String verifyCode, String password) {
        return http.async("/member/prod/login/v1/findPassword")
                .bind(Utils.getApp())
                .addBodyPara("account", phone)
                .addBodyPara("verifyCode", verifyCode)
                .addBodyPara("password", password)
                .addBodyPara("confirmPassword",password);
    }

    /**
     * Each map entry becomes its own body parameter.
     */
    public AsyncHttpTask updateUserInfoPost(Map<String, String> userMap) {
        return http.async("/member/prod/user_info/v1/update_simple_info")
                .bind(Utils.getApp())
                .addBodyPara(userMap);
    }
    public AsyncHttpTask uploadFile(String path){
        return http.async("/app/prod/file_manage/v1/upload_file")
                .bind(Utils.getApp())
                .addFilePara("file",path)
                .addBodyPara("type", 1);
    }
    /**
     * Reads the whole uri content into memory and uploads it as image.jpg with type 1.
     */
    public AsyncHttpTask uploadFile(Uri uri){
        byte[] data = UriUtils.uri2Bytes(uri);
        return http.async("/app/prod/file_manage/v1/upload_file")
                .bind(Utils.getApp())
                .addFilePara("file","image.jpg",data)
                .addBodyPara("type", 1);
    }

    public AsyncHttpTask loginByWxPost(Map<String, String> userMap) {
        return http.async("/member/prod/login/v1/weixinLogin")
                .bind(Utils.getApp())
                .addBodyPara(userMap);
    }

    public AsyncHttpTask logoutPost() {
        return http.async("/member/prod/user_info/v1/cancellation")
                .bind(Utils.getApp())
                .addBodyPara(null);
    }
    /**
     * Carries the UN_TOAST tag, unlike the other requests here.
     */
    public AsyncHttpTask getUserInfoPost() {
        return http.async("/member/prod/user_info/v1/get_info_by_token")
                .bind(Utils.getApp())
                .tag("UN_TOAST");
    }

    public AsyncHttpTask updatePhonePost(String phone) {
        return http.async("/member/prod/user_info/v1/change_user_phone")
                .bind(Utils.getApp())
                .addBodyPara("keys", phone);
    }
    public AsyncHttpTask updateEmailPost(String email) {
        return http.async("/member/prod/user_info/v1/change_user_email")
                .bind(Utils.getApp())
                .addBodyPara("keys", email);
    }

    /**
     * Asks for the latest version, with type 1 as a URL parameter.
     */
    public AsyncHttpTask updateContentPost() {
        return http.async("/app/prod/version/get_latest_version")
                .bind(Utils.getApp())
                .addUrlPara("type",1);
    }

}
