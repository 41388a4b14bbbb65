/*
 * Stand-in for Getui's GTNotificationMessage (com.igexin.sdk.message), which no registry serves.
 * Written from this project's calls (GetuiIntentService names it and reads nothing of it): a
 * notification the push service showed.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
