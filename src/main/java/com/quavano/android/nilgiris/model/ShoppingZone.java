/*
 * Mutable bean for one shop listing: an int id and five strings set through setters. Price is a
 * String, so no numeric checks or arithmetic happen here.
 */
package com.quavano.android.nilgiris.model;

public class ShoppingZone {
    private int id;
    private String Title;
    private String Price;
    private String Product;
    private String Description;
    private String Image;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImage(String image) {
        Image = image;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return Title;
    }

    public String getPrice() {
        return Price;
    }

    public String getProduct() {
        return Product;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Like the other image getters, this returns the uploads base joined to the stored name, e.g.
     * "p.png" gives the base plus "p.png". If Image is unset, "null" is appended.
     */
    public String getImage() {
        return "https://backend.example/master/uploads/"+Image;
    }
}
