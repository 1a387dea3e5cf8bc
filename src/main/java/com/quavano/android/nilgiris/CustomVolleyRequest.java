package com.quavano.android.nilgiris;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class CustomVolleyRequest {

    private static CustomVolleyRequest mInstance;
    private final Context mCtx;
    private final RequestQueue requestQueue;

    private CustomVolleyRequest(Context context) {
        mCtx = context;
        requestQueue = Volley.newRequestQueue(context);
    }

    public static synchronized CustomVolleyRequest getInstance(Context context) {
        // The queue belongs to the application it was made for; another one gets its own.
        if (mInstance == null || mInstance.mCtx != context.getApplicationContext()) {
            mInstance = new CustomVolleyRequest(context.getApplicationContext());
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        requestQueue.add(req);
    }
}
