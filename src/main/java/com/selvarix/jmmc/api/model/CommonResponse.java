/*
 * Holds a reply's status code and message, with checks that compare code to fixed strings.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class CommonResponse extends BaseModel {

    private static final long serialVersionUID = 5898848401412839193L;

    public String code;
    public String msg;

    /**
     * code must be non-null before any check runs, since each one calls code.equals.
     */
    public boolean isNeedLogin() {
        return code.equals("1");
    }

    public boolean isTokenIllegal() {
        return code.equals("666");
    }

    public boolean isSuccess() {
        return code.equals("0");
    }
}
