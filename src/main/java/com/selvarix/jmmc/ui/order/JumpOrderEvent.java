/*
 * Event pairing a jump flag with the id of the order to jump to; both are fixed when the event is
 * constructed.
 */
package com.selvarix.jmmc.ui.order;

/**
 * @Description: 跳转订单
 */
public class JumpOrderEvent {
    private boolean isToJump;
    private long orderId;

    public JumpOrderEvent(boolean isToJump, long orderId) {
        this.isToJump = isToJump;
        this.orderId = orderId;
    }

    public boolean isToJump() {
        return isToJump;
    }

    public long getOrderId() {
        return orderId;
    }
}
