/*
 * Lists video URLs in a plain ListView after loadList fetches them. Each element's video_url
 * becomes both a row's text and an entry of urls, and a tap hands that URL to whatever app can
 * view it.
 */
package com.quavano.android.nilgiris;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavano.android.nilgiris.model.Video;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos by their URL; a tap opens the video.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        loadList("https://app-backend.example/master/api/video/", jsonArray -> {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Video video = new Video();
                video.setId(jsonObject.getInt("id"));
                video.setVideoURL(jsonObject.getString("video_url"));
                urls.add(video.getVideoURL());
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, urls));
            // The listener is set inside the reply callback so that urls is the same list the
            // adapter shows. The position indexes it directly, so a tap on the third row opens
            // urls.get(2).
            listView.setOnItemClickListener((parent, view, position, id) ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position)))));
        });
    }
}
