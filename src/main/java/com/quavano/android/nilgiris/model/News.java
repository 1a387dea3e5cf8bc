/*
 * Mutable bean for one news item: an int id and five strings set through setters. All getters
 * return stored values unchanged except getImage, which builds a full address.
 */
package com.quavano.android.nilgiris.model;

public class News {
    private int id;
    private String Date;
    private String Title;
    private String Venue;
    private String Description;
    private String Image;

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setVenue(String venue) {
        Venue = venue;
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

    public String getDate() {
        return Date;
    }

    public String getTitle() {
        return Title;
    }

    public String getVenue() {
        return Venue;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Builds the address afresh on each call by putting the fixed uploads base before the stored
     * name, e.g. "a.jpg" becomes the base plus "a.jpg". A null Image gives the base followed by
     * the text "null".
     */
    public String getImage() {
        return "https://backend.example/master/uploads/"+Image;
    }
}
