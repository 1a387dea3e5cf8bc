package com.quavano.android.nilgiris;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base of the app's screens: one progress dialog while a list loads, and the loading of a list
 * from the API.
 */
public class BaseActivity extends Activity {

    private ProgressDialog pDialog;

    protected void showpDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
        }
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    protected void hidepDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Makes a vertical list the whole screen.
     */
    protected RecyclerView setContentList() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        return recyclerView;
    }

    /**
     * Loads the JSON array at url into reader, with the dialog shown until the reply or the error
     * comes; a reply that is not a JSON array, or a missing key, is only logged.
     */
    protected void loadList(String url, ListReader reader) {
        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    hidepDialog();
                    try {
                        reader.read(new JSONArray(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> hidepDialog());
        CustomVolleyRequest.getInstance(this).addToRequestQueue(stringRequest);
    }

    interface ListReader {
        void read(JSONArray jsonArray) throws JSONException;
    }
}
