/*
 * Mutable bean with an int id and five strings, each set and read back unchanged. Status and
 * IntentLink are declared last but behave like the other fields.
 */
package com.quavano.android.nilgiris.model;

public class Notify {
    private int id;
    private String Date;
    private String Title;
    private String Description;

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Status is a free string; no set of allowed values is enforced here.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public void setIntentLink(String intentLink) {
        IntentLink = intentLink;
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

    public String getDescription() {
        return Description;
    }

    public String getStatus() {
        return Status;
    }

    public String getIntentLink() {
        return IntentLink;
    }

    private  String Status;
    private String IntentLink;

}
