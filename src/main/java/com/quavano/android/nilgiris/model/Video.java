package com.quavano.android.nilgiris.model;

/**
 * Id plus a video address stored in the field VIDEOURL. Its setter and getter use the name
 * VideoURL and return the string unchanged.
 */
public class Video {

    private int id;
    private String VIDEOURL;

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoURL(String videoURL) {
        VIDEOURL = videoURL;
    }

    public int getId() {
        return id;
    }

    public String getVideoURL() {
        return VIDEOURL;
    }
}
