/*
 * BaseApp restores this from JSON in MMKV; it holds only the token.
 */
package com.belbevik.core.bean;

/**
 * The signed-in user; the token identifies them to the backend.
 */
public class UserEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
