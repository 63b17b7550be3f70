/*
 * Gson fills message from the JSON key of the same name.
 */
package com.zalteto.vendorstore.Model;

/**
 * Body of a non-2xx reply.
 */
public class ErrorModel {
    public String message;
}
