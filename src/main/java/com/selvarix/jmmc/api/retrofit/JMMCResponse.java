/*
 * Generic server envelope of code, msg and data; a reply counts as a success only when code equals
 * "0".
 */
package com.selvarix.jmmc.api.retrofit;

public class JMMCResponse<T> extends BaseModel {
    public T data;
    public String msg;
    public String code;

    public JMMCResponse(String msgInfo) {
        this.msg = msgInfo;
    }

    public boolean isSuccess() {
        return code.equals("0");
    }

}
