/*
 * Handles login, registration, verification codes, password reset, profile and contact updates,
 * image uploads, logout and version lookup through LogInRepository. Passwords, and some whole
 * parameter strings, are encoded with Des3Util.encode before they are sent. Every successful login
 * variant, and getUserInfoPost, stores the token and the user serialized as JSON through
 * LocalSource before publishing the UserInfo. Every call except updateContentPost raises isLoading
 * before sending and clears it in setOnComplete. Several LiveData are shared: sendSuccess by both
 * code requests, updatePhone by the phone and email updates, and uploadUrl by the two plain upload
 * overloads.
 */
package com.zallavia.seaonlie.doamin;

import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zallavia.seaonlie.data.LogInRepository;
import com.zallavia.seaonlie.data.VersionBean;
import com.zallavia.seaonlie.data.bean.UrlEntry;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.util.Des3Util;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.data.response.DataResult;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.Map;

/**
 * Des 登录及用户信息接口请求
 **/
public class LogInRequest extends BaseRequest implements DefaultLifecycleObserver {

    //用户信息
    private UnPeekLiveData<UserInfo> userInfoLiveData = new UnPeekLiveData<>();

    /**
     * Fed by every login variant and by getUserInfoPost, always after LocalSource has saved the
     * token and the user, so stored state is already updated when observers fire.
     */
    public ProtectedUnPeekLiveData<UserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    //忘记密码
    private UnPeekLiveData<String> forgetPasswordPost = new UnPeekLiveData<>();

    /**
     * Receives the server's reason text after a successful password reset.
     */
    public ProtectedUnPeekLiveData<String> getForgetPasswordPost() {
        return forgetPasswordPost;
    }


    /**
     * Set to true whenever getCodePost or getCodePostZc receives any response body; errorcode is
     * not read, so it signals that a reply arrived rather than what the reply said.
     */
    private UnPeekLiveData<DataResult<Boolean>> sendSuccess = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<DataResult<Boolean>> getSendSuccess() {
        return sendSuccess;
    }
    //修改个人信息

    private UnPeekLiveData<DataResult<Boolean>> updateUserInfo = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<DataResult<Boolean>> getUpdateUserInfo() {
        return updateUserInfo;
    }

    private UnPeekLiveData<DataResult<Boolean>> updateUserInfoPassword = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<DataResult<Boolean>> getUpdateUserInfoPassword() {
        return updateUserInfoPassword;
    }

    /**
     * uploadUrl serves the two single-argument uploadFile overloads; uploadUrl1 to uploadUrl3
     * serve the indexed overload for photoIndex 1, 2 and 3.
     */
    private UnPeekLiveData<UrlEntry> uploadUrl = new UnPeekLiveData<>();
    private UnPeekLiveData<UrlEntry> uploadUrl1 = new UnPeekLiveData<>();
    private UnPeekLiveData<UrlEntry> uploadUrl2 = new UnPeekLiveData<>();
    private UnPeekLiveData<UrlEntry> uploadUrl3 = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<UrlEntry> getUploadUrl() {
        return uploadUrl;
    }

    public ProtectedUnPeekLiveData<UrlEntry> getUploadUrl1() {
        return uploadUrl1;
    }

    public ProtectedUnPeekLiveData<UrlEntry> getUploadUrl2() {
        return uploadUrl2;
    }

    public ProtectedUnPeekLiveData<UrlEntry> getUploadUrl3() {
        return uploadUrl3;
    }

    /**
     * Receives the reason text after a logout response with errorcode 0.
     */
    private UnPeekLiveData<String> logout = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<String> gainLogout() {
        return logout;
    }

    /**
     * Written by both updatePhonePost and updateEmailPost, so an observer of gainUpdatePhone
     * cannot tell which of the two produced a value.
     */
    private UnPeekLiveData<String> updatePhone = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<String> gainUpdatePhone() {
        return updatePhone;
    }
    /**
     * Filled by updateContentPost when the response has errorcode 0 and a non-null result.
     */
    private UnPeekLiveData<VersionBean> versionBean = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<VersionBean> getVersionBean() {
        return versionBean;
    }

    LogInRepository repository = new LogInRepository();

    /**
     * Persists the token and the user JSON after each successful login or user-info fetch.
     */
    LocalSource localSource = new LocalSource();

    /**
     * Encodes the password before sending and sends the username unchanged, by POST.
     */
    public void loginByPwd(String username, String pwd) {
        // Uses the same key string as the other password fields in this class.
        String pwdJm = Des3Util.encode(pwd, "PLACEHOLDER_DES3_KEY_001");
        isLoading.setValue(true);
        repository.loginByPwdPost(username, pwdJm)
                .setOnResBody(result -> {
                    BaseResp<UserInfo> baseResp = result.toBean(new TypeToken<BaseResp<UserInfo>>() {
                    }.getType());
                    // Both errorcode 0 and a non-null result are needed before anything is stored
                    // or published.
                    if (baseResp.getErrorcode() == 0) {
                        if (baseResp.getResult() != null) {
                            // Stores the token before the user JSON and before setValue, so
                            // observers see the stored state.
                            localSource.saveToken(baseResp.getResult().getToken());
                            localSource.saveUser(new Gson().toJson(baseResp.getResult()));
                            userInfoLiveData.setValue(baseResp.getResult());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * Builds a comma-joined string of optional area code, phone number and current time in
     * milliseconds, then sends it encoded.
     */
    public void getCodePost(String phoneNumber, String areaCode) {
        long timestamp = System.currentTimeMillis();
        String params = "";
        // With no area code, phone 123 and timestamp 1000 give "123,1000"; with area code 86 the
        // result is "86,123,1000".
        if (StringUtil.isEmpty(areaCode)) {
            params = StringUtil.get(phoneNumber) + "," + timestamp;
        } else {
            params = areaCode + "," + StringUtil.get(phoneNumber) + "," + timestamp;
        }
        // The whole joined string is encoded with the second key string, so the repository
        // receives only the encoded text.
        String paramsJM = Des3Util.encode(params, "PLACEHOLDER_DES3_KEY_002");
        isLoading.setValue(true);
        repository.getCodePost(paramsJM)
                .setOnResBody(result -> {
                    sendSuccess.setValue(new DataResult<Boolean>(true));
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * Sends the username unencoded by GET and reports through the same sendSuccess as getCodePost.
     */
    public void getCodePostZc(String username) {
        isLoading.setValue(true);
        repository.getCodePostZc(username)
                .setOnResBody(result -> {
                    sendSuccess.setValue(new DataResult<Boolean>(true));
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .get();
    }

    /**
     * Sends phone, code and area code unencoded; on success it stores and publishes the user the
     * same way as loginByPwd.
     */
    public void loginByCodePost(String phone, String verifyCode, String areaCode) {
        isLoading.setValue(true);
        repository.loginByCodePost(phone, verifyCode, areaCode)
                .setOnResBody(result -> {
                    BaseResp<UserInfo> baseResp = result.toBean(new TypeToken<BaseResp<UserInfo>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        if (baseResp.getResult() != null) {
                            localSource.saveToken(baseResp.getResult().getToken());
                            localSource.saveUser(new Gson().toJson(baseResp.getResult()));
                            userInfoLiveData.setValue(baseResp.getResult());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * Registers with a phone number: only the password is encoded, and a success stores the token
     * and user just as a login does.
     */
    public void loginByCodePostZc(String phone, String verifyCode, String areaCode, String password) {
        String codePwd = Des3Util.encode(password, "PLACEHOLDER_DES3_KEY_001");
        isLoading.setValue(true);
        repository.loginByCodePostZc(phone, verifyCode, areaCode, codePwd)
                .setOnResBody(result -> {
                    BaseResp<UserInfo> baseResp = result.toBean(new TypeToken<BaseResp<UserInfo>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        if (baseResp.getResult() != null) {
                            localSource.saveToken(baseResp.getResult().getToken());
                            localSource.saveUser(new Gson().toJson(baseResp.getResult()));
                            userInfoLiveData.setValue(baseResp.getResult());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * Email overload of the phone registration, told apart only by its three arguments; the
     * encoding and storage steps are the same.
     */
    public void loginByCodePostZc(String email, String verifyCode, String password) {
        String codePwd = Des3Util.encode(password, "PLACEHOLDER_DES3_KEY_001");
        isLoading.setValue(true);
        repository.loginByCodePostZc(email, verifyCode, codePwd)
                .setOnResBody(result -> {
                    BaseResp<UserInfo> baseResp = result.toBean(new TypeToken<BaseResp<UserInfo>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        if (baseResp.getResult() != null) {
                            localSource.saveToken(baseResp.getResult().getToken());
                            localSource.saveUser(new Gson().toJson(baseResp.getResult()));
                            userInfoLiveData.setValue(baseResp.getResult());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * Encodes the new password, then reads only errorcode and reason even though the body is
     * parsed as BaseResp of UserInfo.
     */
    public void forgetPasswordPost(String account, String verifyCode, String password) {
        String codePwd = Des3Util.encode(password, "PLACEHOLDER_DES3_KEY_001");
        isLoading.setValue(true);
        repository.forgetPasswordPost(account, verifyCode, codePwd)
                .setOnResBody(result -> {
                    BaseResp<UserInfo> baseResp = result.toBean(new TypeToken<BaseResp<UserInfo>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        forgetPasswordPost.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * Passes the map through unencoded and publishes true on errorcode 0.
     */
    public void updateUserInfoPost(Map<String, String> params) {
        isLoading.setValue(true);
        repository.updateUserInfoPost(params)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        updateUserInfo.setValue(new DataResult<>(true));
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * Calls the same repository method as updateUserInfoPost; only the LiveData that receives the
     * result differs.
     */
    public void updateUserInfoPostPassword(Map<String, String> params) {
        isLoading.setValue(true);
        repository.updateUserInfoPost(params)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        updateUserInfoPassword.setValue(new DataResult<>(true));
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }


    /**
     * Uploads from a file path and, on errorcode 0, publishes the UrlEntry to uploadUrl without a
     * null check.
     */
    public void uploadFile(String filePath) {

        isLoading.setValue(true);
        repository.uploadFile(filePath)
                .setOnResBody(result -> {
                    BaseResp<UrlEntry> urlEntryBaseResp = result.toBean(new TypeToken<BaseResp<UrlEntry>>() {
                    }.getType());
                    if (urlEntryBaseResp.getErrorcode() == 0) {
                        uploadUrl.setValue(urlEntryBaseResp.getResult());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }


    /**
     * Same as the path overload, reading the upload from a content Uri and writing to the same
     * uploadUrl.
     */
    public void uploadFile(Uri uri) {

        isLoading.setValue(true);
        repository.uploadFile(uri)
                .setOnResBody(result -> {
                    BaseResp<UrlEntry> urlEntryBaseResp = result.toBean(new TypeToken<BaseResp<UrlEntry>>() {
                    }.getType());
                    if (urlEntryBaseResp.getErrorcode() == 0) {
                        uploadUrl.setValue(urlEntryBaseResp.getResult());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }


    /**
     * Sends the image whatever photoIndex is, but publishes only for 1, 2 or 3; any other index
     * still toggles isLoading and updates nothing.
     */
    public void uploadFile(Uri uri, int photoIndex) {

        isLoading.setValue(true);
        repository.uploadFile(uri)
                .setOnResBody(result -> {
                    BaseResp<UrlEntry> urlEntryBaseResp = result.toBean(new TypeToken<BaseResp<UrlEntry>>() {
                    }.getType());
                    if (urlEntryBaseResp.getErrorcode() == 0) {
                        if (photoIndex == 1) {
                            uploadUrl1.setValue(urlEntryBaseResp.getResult());
                        } else if (photoIndex == 2) {
                            uploadUrl2.setValue(urlEntryBaseResp.getResult());
                        } else if (photoIndex == 3) {
                            uploadUrl3.setValue(urlEntryBaseResp.getResult());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * 微信登录注册
     */
    public void loginByWxPost(Map<String, String> params) {
        // The body handler is empty, so this call stores nothing and publishes nothing; only
        // isLoading changes.
        isLoading.setValue(true);
        repository.loginByWxPost(params)
                .setOnResBody(result -> {
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * 退出登录
     */
    public void logoutPost() {
        isLoading.setValue(true);
        repository.logoutPost()
                .setOnResBody(result -> {
                    // Publishes the reason on success; this method does not change the stored
                    // token or user.
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        logout.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoPost() {
        // Fetches the user by GET and, on success, overwrites the stored token and user with the
        // values in this response.
        isLoading.setValue(true);
        repository.getUserInfoPost()
                .setOnResBody(result -> {
                    BaseResp<UserInfo> baseResp = result.toBean(new TypeToken<BaseResp<UserInfo>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        if (baseResp.getResult() != null) {
                            localSource.saveToken(baseResp.getResult().getToken());
                            localSource.saveUser(new Gson().toJson(baseResp.getResult()));
                            userInfoLiveData.setValue(baseResp.getResult());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .get();
    }

    /**
     * 修改手机号码
     */
    public void updatePhonePost(Map<String, String> map) {
        // Serializes the map to JSON, so a map {"a":"1"} becomes the text {"a":"1"}, then encodes
        // it with the second key string and sends only the encoded text.
        String  params = Des3Util.encode(new Gson().toJson(map),"PLACEHOLDER_DES3_KEY_002");
        isLoading.setValue(true);
        repository.updatePhonePost(params)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        updatePhone.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    public void updateEmailPost(Map<String, String> map) {
        // Same encoding as updatePhonePost, and the result also goes to updatePhone.
        String  params = Des3Util.encode(new Gson().toJson(map),"PLACEHOLDER_DES3_KEY_002");
        isLoading.setValue(true);
        repository.updateEmailPost(params)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        updatePhone.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }


    /**
     * Does not touch isLoading, so this GET never changes what isLoading observers see.
     */
    public void updateContentPost() {
        repository.updateContentPost()
                .setOnResBody(result -> {
                    BaseResp<VersionBean> baseResp = result.toBean(new TypeToken<BaseResp<VersionBean>>() {
                    }.getType());
                    // A success response without a result leaves versionBean unchanged.
                    if (baseResp.getErrorcode() == 0) {
                        if (baseResp.getResult() != null) {
                            versionBean.setValue(baseResp.getResult());
                        }
                    }
                })
                .get();
    }
}
