/*
 * Stand-in for Getui's GTCmdMessage (com.igexin.sdk.message), which no registry serves. Written
 * from this project's calls (GetuiIntentService names it and reads nothing of it): the result of a
 * command sent to the push service.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
