/*
 * Gson fills each field from the JSON key with the same name; getTechnicalSupport reads
 * technical_support and is the only getter whose name differs from its field. Every value,
 * counters included, stays a string, and an absent key leaves null.
 */
package com.zalteto.vendorstore.Model;

/**
 * The vendor summary of listVendorVData: profile, contact targets and the drawer's counters.
 */
public class VendorData {
    private String name;
    private String photo;
    private String whatsapp;
    private String messenger;
    private String technical_support;
    private String order;
    private String wallet;
    private String product;
    private String notification;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getMessenger() {
        return messenger;
    }

    public String getTechnicalSupport() {
        return technical_support;
    }

    public String getOrder() {
        return order;
    }

    public String getWallet() {
        return wallet;
    }

    public String getProduct() {
        return product;
    }

    public String getNotification() {
        return notification;
    }
}
