/*
 * Unchecked exception thrown after the converter clears the auth token for an illegal-token reply.
 */
package com.selvarix.jmmc.api.retrofit;

public class TokenIllegalException extends RuntimeException {

    private static final long serialVersionUID = -7673917261088421288L;

    public TokenIllegalException(String message) {
        super(message);
    }
}
