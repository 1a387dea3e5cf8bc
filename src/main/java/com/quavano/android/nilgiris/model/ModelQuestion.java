/*
 * Mutable bean pairing an int id with a Topic string and a PDF string, both stored and returned
 * exactly as given.
 */
package com.quavano.android.nilgiris.model;

public class ModelQuestion
{
    private int id;


    private String Topic;
    private  String PDF;

    public void setId(int id) {
        this.id = id;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public void setPDF(String PDF) {
        this.PDF = PDF;
    }

    public int getId() {
        return id;
    }

    public String getTopic() {
        return Topic;
    }

    public String getPDF() {
        return PDF;
    }

}
