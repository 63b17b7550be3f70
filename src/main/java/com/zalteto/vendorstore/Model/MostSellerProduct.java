/*
 * One entry of the most-sold list; Gson fills it by field name, and every value, sales included,
 * stays a string.
 */
package com.zalteto.vendorstore.Model;

public class MostSellerProduct {
    private String name;
    private String price;
    private String sales;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }
}
