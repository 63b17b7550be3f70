/*
 * Retrofit resolves T from each ApiInterface return type before Gson decodes data.
 */
package com.zalteto.vendorstore.Model;

/**
 * Envelope of every API reply: status false comes with the server's msg to show the user.
 */
public class ResultAPIModel<T> {
    public boolean status;
    public String msg;
    public T data;
}
