/*
 * Holds one doctor record: an int id and five strings, all fixed by the constructor and read back
 * through getters. No setters exist, so values cannot change after construction.
 */
package com.quavano.android.nilgiris.model;

public class DoctorModel {
    private int mId;
    private String mName;
    private String mSpeciality;
    private String mAddress;
    private String mLandmark;
    private String mContact;

    /**
     * Each argument is stored as given, with no null or format checks. Contact is a String, so
     * leading zeros or symbols in a number survive.
     */
    public DoctorModel(int mId, String mName, String mSpeciality, String mAddress, String mLandmark, String mContact) {
        this.mId = mId;
        this.mName = mName;
        this.mSpeciality = mSpeciality;
        this.mAddress = mAddress;
        this.mLandmark = mLandmark;
        this.mContact = mContact;
    }

    public int getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }

    public String getmSpeciality() {
        return mSpeciality;
    }

    public String getmAddress() {
        return mAddress;
    }

    public String getmLandmark() {
        return mLandmark;
    }

    public String getmContact() {
        return mContact;
    }
}
