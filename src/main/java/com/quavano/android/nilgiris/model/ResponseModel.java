/*
 * Item type that OnItemClickListener delivers on a click: an int id and five strings set through
 * setters. Only getmImage alters what it returns, putting the uploads base before the stored name.
 */
package com.quavano.android.nilgiris.model;

public class ResponseModel {

    private int mId;
    private String mImage;
    private String mName;
    private String mHeading;
    private String mArea;

    private String mParagraph;

    /**
     * Named setId rather than setmId, unlike the other setters and unlike its getter getmId, so
     * callers must use both names.
     */
    public void setId(int id) {
        mId = id;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmHeading(String mHeading) {
        this.mHeading = mHeading;
    }

    public void setmArea(String mArea) {
        this.mArea = mArea;
    }

    public void setmParagraph(String mParagraph) {
        this.mParagraph = mParagraph;
    }

    public int getmId() {
        return mId;
    }

    /**
     * Concatenation runs on each call, so an unset mImage yields the base followed by "null"
     * rather than null.
     */
    public String getmImage() {
        return "https://backend.example/master/uploads/"+mImage;
    }

    public String getmName() {
        return mName;
    }

    public String getmHeading() {
        return mHeading;
    }

    public String getmArea() {
        return mArea;
    }

    public String getmParagraph() {
        return mParagraph;
    }
}
