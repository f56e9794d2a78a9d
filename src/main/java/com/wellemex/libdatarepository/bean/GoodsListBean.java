package com.wellemex.libdatarepository.bean;

/**
 * One line of an order's goodsList.
 */
public class GoodsListBean {
    /**
     * Gson fills id and price by field name from each goodsList entry.
     */
    public String id;
    public int price;
}
