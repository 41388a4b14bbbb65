/*
 * Event object carrying one fixed flag that tells a receiver whether to jump to the message
 * screen.
 */
package com.selvarix.jmmc.ui.order;

/**
 * @Description: 跳转消息界面
 */
public class JumpMsgEvent {
    private boolean isToJump;

    public JumpMsgEvent(boolean isToJump) {
        this.isToJump = isToJump;
    }

    public boolean isToJump() {
        return isToJump;
    }
}
