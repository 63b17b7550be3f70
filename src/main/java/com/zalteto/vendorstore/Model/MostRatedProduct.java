/*
 * One entry of the most-rated list; Gson fills it by field name, and every value, rate included,
 * stays a string.
 */
package com.zalteto.vendorstore.Model;

public class MostRatedProduct {
    private String name;
    private String price;
    private String rate;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }
}
