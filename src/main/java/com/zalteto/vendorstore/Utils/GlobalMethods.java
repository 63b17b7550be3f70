/*
 * Reads the token straight from Session, so it is null before login and after logout.
 */
package com.zalteto.vendorstore.Utils;

import com.zalteto.vendorstore.DataBase.Session;

public class GlobalMethods {
    /**
     * The token that login keeps in Session, sent with every request.
     */
    public static String getToken() {
        return Session.getInstanse().getToken();
    }
}
