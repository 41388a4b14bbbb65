/*
 * Row model for one message: message and order ids, an int type, order status, user name, an
 * isOwner flag, car model, content, image and date, all public fields the caller sets.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class MsgViewModel extends BaseViewModel {

    public long msgId;
    public long orderId;
    public int msgType;
    public String orderStatus;
    public String userName;
    public boolean isOwner;
    public String carModel;
    public String content;
    public String msgImage;
    public String date;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_msg;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }

}
