/*
 * Unchecked exception the converter throws when the server says login is required; it carries the
 * server's msg.
 */
package com.selvarix.jmmc.api.retrofit;

public class SessionExpiredException extends RuntimeException {
    private static final long serialVersionUID = -7673917261088421288L;

    public SessionExpiredException(String message) {
        super(message);
    }
}
