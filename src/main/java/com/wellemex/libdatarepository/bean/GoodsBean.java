package com.wellemex.libdatarepository.bean;

/**
 * A membership plan from member-level/list; prices are in cents. isSelect is client-side state.
 */
public class GoodsBean {
    public String goodId;
    public String name;
    /**
     * Prices are in cents, so a price of 1990 is shown as 19.90.
     */
    public int price;
    public int originalPrice;
    public String code;
    public boolean isSelect;
}
