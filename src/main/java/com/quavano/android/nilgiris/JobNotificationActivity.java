/*
 * Shows job notifications. The job array is fetched through loadList, each element becomes a Job
 * built from six string fields, and JobAdapter shows them in a vertical list.
 */
package com.quavano.android.nilgiris;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.quavano.android.nilgiris.adapter.JobAdapter;
import com.quavano.android.nilgiris.model.Job;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the job notifications, each with the source to open.
 */
public class JobNotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = setContentList();
        loadList("https://app-backend.example/master/api/job/", jsonArray -> {
            List<Job> jobList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The Job constructor takes recruitment, post, vacancies, notification date, last
                // date and source in that order. Vacancies is read with getString, so a numeric
                // JSON value arrives as its text.
                jobList.add(new Job(jsonObject.getString("recruitment"), jsonObject.getString("post"),
                        jsonObject.getString("vacancies"), jsonObject.getString("notification_date"),
                        jsonObject.getString("last_date"), jsonObject.getString("source")));
            }
            recyclerView.setAdapter(new JobAdapter(this, jobList));
        });
    }
}
