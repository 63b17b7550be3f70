/*
 * Gson fills these private fields straight from the data object, matching each JSON key to a field
 * name, so total_sales, most_rated and most_seller must keep their snake_case spelling while the
 * getters use camelCase. A key absent from the reply leaves its field null.
 */
package com.zalteto.vendorstore.Model;

import java.util.List;

/**
 * The dashboard of homePageVendor: order counts by state, total sales and the two product rankings.
 */
public class HomePage {
    private OrdersCount underway;
    private OrdersCount canceled;
    private OrdersCount complete;
    private String total_sales;
    private List<MostRatedProduct> most_rated;
    private List<MostSellerProduct> most_seller;

    public OrdersCount getUnderway() {
        return underway;
    }

    public OrdersCount getCanceled() {
        return canceled;
    }

    public OrdersCount getComplete() {
        return complete;
    }

    public String getTotalSales() {
        return total_sales;
    }

    public List<MostRatedProduct> getMostRatedList() {
        return most_rated;
    }

    public List<MostSellerProduct> getMostSellerList() {
        return most_seller;
    }

    /**
     * How many orders are in one state, and their share of all orders in the range.
     */
    public static class OrdersCount {
        /**
         * Both stay strings exactly as the server sends them; nothing here computes percent from
         * total.
         */
        private String total;
        private String percent;

        public String getTotal() {
            return total;
        }

        public String getPercent() {
            return percent;
        }
    }
}
