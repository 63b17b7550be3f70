/*
 * Keeps the token in one eagerly created instance that lives only in memory, so it is null at
 * start-up, after logout and after the process restarts.
 */
package com.zalteto.vendorstore.DataBase;

/**
 * The logged-in vendor's session: the token that login sets and logout drops.
 */
public class Session {
    private static final Session instance = new Session();
    private String token;

    public static Session getInstanse() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void logout() {
        token = null;
    }
}
