/*
 * Holds the profile and session data of the signed-in user as plain fields, with getters and
 * setters and no validation or derived values. Whatever is set here is what gets serialized, so a
 * field changed in memory stays local until the object is saved again.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * The logged-in user, saved as JSON under LocalSource USER. hkEndDate is the end of the
 * Hong Kong chart membership in epoch milliseconds, null when never bought.
 */
public class UserInfo {
    private String id;
    /**
     * Kept together with the profile, so anything that saves this object also saves the token.
     */
    private String token;
    private String phone;
    private String email;
    private String nickname;
    private String head;
    // "1" male, "2" female
    private String sex;
    // "1" to "4"
    private String ageRange;
    // JobListBean id
    private String job;
    /**
     * Country names in two languages, stored as given rather than as a country code.
     */
    private String nationalityCNName;
    private String nationalityENName;
    /**
     * Boxed Long so that null can mean never bought; check for null before comparing with the
     * current epoch time, since unboxing null throws NullPointerException.
     */
    private Long hkEndDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getNationalityCNName() {
        return nationalityCNName;
    }

    public void setNationalityCNName(String nationalityCNName) {
        this.nationalityCNName = nationalityCNName;
    }

    public String getNationalityENName() {
        return nationalityENName;
    }

    public void setNationalityENName(String nationalityENName) {
        this.nationalityENName = nationalityENName;
    }

    public Long getHkEndDate() {
        return hkEndDate;
    }

    public void setHkEndDate(Long hkEndDate) {
        this.hkEndDate = hkEndDate;
    }
}
