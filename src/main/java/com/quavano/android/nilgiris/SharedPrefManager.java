package com.quavano.android.nilgiris;

import android.content.Context;

import com.quavano.android.nilgiris.model.User;

/**
 * Reads the signed-in user, which the app keeps under the key "id" in the preference file
 * "nilgiris".
 */
public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "nilgiris";
    private static final String KEY_ID = "id";

    private final Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * A manager over context's preferences; it holds nothing else, so a new one serves each call.
     */
    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    /**
     * The user with id -1 when nobody has signed in.
     */
    public User getUser() {
        return new User(mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_ID, -1));
    }
}
