/*
 * Stand-in for Getui's GTTransmitMessage (com.igexin.sdk.message), which no registry serves.
 * Written from this project's calls (GetuiIntentService): a pushed message carrying the app's own
 * payload bytes.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
