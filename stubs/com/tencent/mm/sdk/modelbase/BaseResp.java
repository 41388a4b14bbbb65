/*
 * Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase), which no registry serves
 * under this package. Written from this project's calls: the answer to a payment request, read
 * through errCode and errStr.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /** 0 when paid; negative when the payment failed or was cancelled. */
    public int errCode;
    public String errStr;

    public BaseResp(int errCode, String errStr) {
        this.errCode = errCode;
        this.errStr = errStr;
    }
}
