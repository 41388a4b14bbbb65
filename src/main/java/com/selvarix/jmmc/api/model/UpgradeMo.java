package com.selvarix.jmmc.api.model;

import android.content.Context;
import android.text.TextUtils;

import com.selvarix.jmmc.api.retrofit.BaseModel;
import com.selvarix.jmmc.app.common.CommonUtil;

/**
 * Result of a version check.
 */
public class UpgradeMo extends BaseModel {

    /**
     * indispensable equal to 0 means a forced upgrade, so any other value is optional.
     */
    private static final int FORCE_UPGRADE = 0;

    /**
     * 更新版本
     */
    public String versionNo;
    /**
     * 更新内容
     */
    public String versionContent;
    /**
     * 更新通道
     */
    public String versionUrl;
    /**
     * 是否强制更新
     */
    public int indispensable;


    /**
     * Compares version strings lexicographically, so "1.10" sorts before "1.9" and counts as
     * older; getVerName must not return null.
     */
    public boolean hasUpgraded(Context context) {
        String oldVer = CommonUtil.getVerName(context);
        return oldVer.compareTo(versionNo) >= 0;
    }

    /**
     * All three of url, content and version must be non-empty before an upgrade is offered.
     */
    public boolean isUpgrade(Context context) {
        return !TextUtils.isEmpty(versionUrl) &&
                !TextUtils.isEmpty(versionContent) &&
                !TextUtils.isEmpty(versionNo) && !hasUpgraded(context);
    }

    /**
     * Forced only when an upgrade is offered and indispensable is 0.
     */
    public boolean isForceUpgrade(Context context) {
        return isUpgrade(context) && indispensable == FORCE_UPGRADE;
    }
}
