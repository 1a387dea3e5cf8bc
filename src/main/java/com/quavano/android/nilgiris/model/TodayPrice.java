package com.quavano.android.nilgiris.model;

/**
 * Mutable bean pairing an int id with Product and Price strings. Both are returned exactly as set,
 * so price formatting is left to callers.
 */
public class TodayPrice {
    private int id;
    private  String Product;
    private String Price;

    public void setId(int id) {
        this.id = id;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getId() {
        return id;
    }

    public String getProduct() {
        return Product;
    }

    public String getPrice() {
        return Price;
    }
}
