/*
 * Shows current affairs headings in a full-screen vertical list. onCreate builds the list, then
 * loadList fetches the affairs array. This screen's reader turns each element into a Heading with
 * its id and heading text and gives the list to HeadingAdapter.
 */
package com.quavano.android.nilgiris;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.quavano.android.nilgiris.adapter.HeadingAdapter;
import com.quavano.android.nilgiris.model.Heading;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the current affairs headings.
 */
public class CurrentAffairsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = setContentList();
        loadList("https://app-backend.example/master/api/affairs/", jsonArray -> {
            List<Heading> headingList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Heading heading = new Heading();
                // getInt and getString throw JSONException on a missing key, and loadList only
                // logs it, so one bad element leaves the whole list without an adapter.
                heading.setId(jsonObject.getInt("id"));
                heading.setHeading(jsonObject.getString("heading"));
                headingList.add(heading);
            }
            recyclerView.setAdapter(new HeadingAdapter(this, headingList));
        });
    }
}
