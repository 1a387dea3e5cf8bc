/*
 * Mutable pair of an int id and a Heading string; until the setters run, id is 0 and Heading is
 * null.
 */
package com.quavano.android.nilgiris.model;

public class Heading {
    private  int id;
    private String Heading;

    public void setId(int id) {
        this.id = id;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public int getId() {
        return id;
    }

    public String getHeading() {
        return Heading;
    }
}
