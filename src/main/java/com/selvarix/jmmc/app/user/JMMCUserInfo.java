/*
 * Keeps the signed-in user's session tokens and profile in one static instance, persisted as Gson
 * JSON in the SharedPreferencesUtil store. The JSON is kept under a key equal to the user's uuid,
 * and "sp_uuid" names the current uuid. init must run before any other static call: only
 * getUserInfo checks for a null instance, and the other static accessors dereference sUserInfo
 * directly. The static setters change memory only; saveUserInfo, updateUserInfo and onSignOut
 * write the record back. Saving goes through AppSdk.getAppContext, so AppSdk.init must already
 * have run.
 */
package com.selvarix.jmmc.app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.app.sdk.AppSdk;
import com.selvarix.jmmc.app.util.SharedPreferencesUtil;

import java.io.Serializable;

public class JMMCUserInfo implements Serializable {
    private final static String TAG = JMMCUserInfo.class.getSimpleName();
    /**
     * Key used when no "sp_uuid" is stored, and the key of the blank record created by onSignOut.
     */
    private static final String DEFAULT_UUID = "_000000_";

    /**
     * The single shared instance; init and onSignOut replace it, and the static accessors all read
     * it.
     */
    private static JMMCUserInfo sUserInfo;

    static final long serialVersionUID = 1L;

    public static String getSessionId() {
        return sUserInfo.token;
    }

    public static String getIMToken() {
        return sUserInfo.meltingcloud;
    }

    public static long getUserId() {
        return sUserInfo.userBid;
    }

    public static String getIMUserId(){
        return sUserInfo.imUserId;
    }

    /**
     * Throws IllegalStateException when init has not run, rather than returning null.
     */
    public static JMMCUserInfo getUserInfo() {
        if (sUserInfo == null)
            throw new IllegalStateException("must call init(uuid)...");
        return sUserInfo;
    }

    /**
     * Reads the current uuid from "sp_uuid", defaulting to DEFAULT_UUID, then loads or creates
     * that record.
     */
    public static void init(Context context) {
        String uuid = SharedPreferencesUtil.getString(context, "sp_uuid", DEFAULT_UUID);
        sUserInfo = loadData(context, uuid);

    }

    /**
     * Like the other static setters, this changes memory only; call saveUserInfo to keep the
     * change across restarts.
     */
    public static void setAuthToken(String authToken) {
        sUserInfo.token = authToken;
    }

    public static void setIMToken(String authToken) {
        sUserInfo.meltingcloud = authToken;
    }

    public static void setUserId(long userId){
        sUserInfo.userBid = userId;
    }

    public static void setIMUserId(String userId){
        sUserInfo.imUserId = userId;
    }

    public static void setUserMobile(String mobile){
        sUserInfo.mobile = mobile;
    }

    public static void setLoginPsw(boolean hasLoginPsw) {
        sUserInfo.hasLoginPsw = hasLoginPsw;
    }

    public static boolean hasLoginPsw(){
        return sUserInfo.hasLoginPsw;
    }

    /**
     * Private: records are created only by loadData and onSignOut here, or by Gson when restoring
     * JSON.
     */
    private JMMCUserInfo(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 是否设置登录密码
     */
    private boolean hasLoginPsw;

    /**
     * Filled from UserMo.identityAudit in updateUserInfo.
     */
    private int identityStatus;

    /**
     * Filled from UserMo.licenceAudit in updateUserInfo.
     */
    private int driverStatus;

    private String email;

    private String balance;

    private String mobile;

    private int bankCardCount;

    /**
     * Filled from UserMo.realityIntegral in updateUserInfo.
     */
    private String integral;

    private int couponCount;

    private int breakRuleCount;

    private int orderCount;

    /**
     * Preferences key under which this record's JSON is stored.
     */
    private String uuid;

    // 融云的token
    private String meltingcloud;

    /**
     * Session token returned by getSessionId; isLogin treats any non-empty value as logged in.
     */
    private String token;

    // 用户id
    private long userBid;

    // 融云id
    private String imUserId;

    // 用户头像
    private String avatarUrl;

    // 用户昵称
    private String nickName;

    // 用户等级
    private String level;

    /**
     * If no JSON is stored, or Gson throws while parsing it, the exception is ignored. A blank
     * record for the uuid is then created and saved at once, so unreadable stored JSON is
     * overwritten.
     */
    private static JMMCUserInfo loadData(Context context, String uuid) {
        String data = SharedPreferencesUtil.get(context).getString(uuid, "");
        JMMCUserInfo user = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                user = new Gson().fromJson(data, JMMCUserInfo.class);
            } catch (Exception e) {
            }
        }
        if (user == null) {
            user = new JMMCUserInfo(uuid);
            user.saveData();
        }
        return user;
    }

    /**
     * Writes both "sp_uuid" and the JSON, so the next init reloads this record. apply() writes
     * asynchronously.
     */
    private void saveData() {
        SharedPreferences pref = SharedPreferencesUtil.get(AppSdk.getAppContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("sp_uuid", uuid);
        editor.putString(uuid, new Gson().toJson(this));
        editor.apply();
    }

    /**
     * Same write as saveData, applied to the static instance; call it after static setters to
     * persist them.
     */
    public static void saveUserInfo() {
        SharedPreferences pref = SharedPreferencesUtil.get(AppSdk.getAppContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("sp_uuid", sUserInfo.uuid);
        editor.putString(sUserInfo.uuid, new Gson().toJson(sUserInfo));
        editor.apply();
    }

    /**
     * Copies server profile fields into the instance and then saves. userLevel values 1 to 4 each
     * map to a fixed label; for example 3 sets the third label. Any other value leaves level
     * unchanged.
     */
    public static void updateUserInfo(UserMo data) {
        sUserInfo.setAvatarUrl(data.portraitUrl);
        sUserInfo.setNickName(data.userName);
        switch (data.userLevel){
            case 1:
                sUserInfo.setLevel("普通会员");
                break;
            case 2:
                sUserInfo.setLevel("白金会员");
                break;
            case 3:
                sUserInfo.setLevel("钻石会员");
                break;
            case 4:
                sUserInfo.setLevel("至尊会员");
                break;
            default:
                break;

        }
        sUserInfo.setBankCardCount(data.cardCount);
        sUserInfo.setBalance(data.balance);
        sUserInfo.setIntegral(data.realityIntegral);
        sUserInfo.setCouponCount(data.couponCount);
        sUserInfo.setBreakRuleCount(data.breakRuleCount);
        sUserInfo.setOrderCount(data.orderCount);
        sUserInfo.setEmail(data.email);
        sUserInfo.setIdentityStatus(data.identityAudit);
        sUserInfo.setDriverStatus(data.licenceAudit);

        JMMCUserInfo.saveUserInfo();
    }

    /**
     * A null or empty token counts as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(sUserInfo.token);
    }

    /**
     * Replaces the instance with a blank DEFAULT_UUID record and saves it, so "sp_uuid" now points
     * at it. The previous user's JSON stays under its own uuid key, because only the current key
     * is written.
     */
    public static void onSignOut() {
        sUserInfo = new JMMCUserInfo(DEFAULT_UUID);
        JMMCUserInfo.saveUserInfo();
    }

    public boolean isHasLoginPsw() {
        return hasLoginPsw;
    }

    public void setHasLoginPsw(boolean hasLoginPsw) {
        this.hasLoginPsw = hasLoginPsw;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getBankCardCount() {
        return bankCardCount;
    }

    public void setBankCardCount(int bankCardCount) {
        this.bankCardCount = bankCardCount;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getBreakRuleCount() {
        return breakRuleCount;
    }

    public void setBreakRuleCount(int breakRuleCount) {
        this.breakRuleCount = breakRuleCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMeltingcloud() {
        return meltingcloud;
    }

    public void setMeltingcloud(String meltingcloud) {
        this.meltingcloud = meltingcloud;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUserBid() {
        return userBid;
    }

    public void setUserBid(long userBid) {
        this.userBid = userBid;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
