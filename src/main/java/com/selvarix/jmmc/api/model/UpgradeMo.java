/*
 * Holds latest-version info and decides whether an update is offered and whether it is forced, by
 * comparing versionNo with the installed version name.
 */
package com.selvarix.jmmc.api.model;

import android.content.Context;
import android.text.TextUtils;

import com.selvarix.jmmc.api.retrofit.BaseModel;
import com.selvarix.jmmc.app.common.CommonUtil;

public class UpgradeMo extends BaseModel {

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
     * Compares version strings part by part, numerically where possible, so "1.10" counts as
     * newer than "1.9"; getVerName must not return null.
     */
    public boolean hasUpgraded(Context context) {
        String oldVer = CommonUtil.getVerName(context);
        // Returns true when the installed version is equal or newer; installed 1.2 against 1.2.0
        // gives 0, because missing parts count as 0.
        return compareVersions(oldVer, versionNo) >= 0;
    }

    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(x).compareTo(Long.valueOf(y));
            } catch (NumberFormatException e) {
                // A part that is not a whole number, such as 2b, falls back to plain string order,
                // so 10a sorts before 9a.
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public boolean isUpgrade(Context context) {
        // The emptiness checks run first, so hasUpgraded never splits a null versionNo.
        return !TextUtils.isEmpty(versionUrl) &&
                !TextUtils.isEmpty(versionContent) &&
                !TextUtils.isEmpty(versionNo) && !hasUpgraded(context);
    }

    public boolean isForceUpgrade(Context context) {
        return isUpgrade(context) && indispensable == FORCE_UPGRADE;
    }
}
