/*
 * One order row; Gson fills it by field name, so order_num must match the JSON key, and total
 * stays a string.
 */
package com.zalteto.vendorstore.Model;

public class Order {
    private String order_num;
    private String status;
    private String total;

    public String getOrder_num() {
        return order_num;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }
}
