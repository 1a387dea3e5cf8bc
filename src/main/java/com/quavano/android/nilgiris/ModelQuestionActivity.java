/*
 * Lists model question papers. loadList fetches the array, each element becomes a ModelQuestion
 * with its id, topic and PDF name, and ModelQuestionAdapter shows them in a vertical list.
 */
package com.quavano.android.nilgiris;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.quavano.android.nilgiris.adapter.ModelQuestionAdapter;
import com.quavano.android.nilgiris.model.ModelQuestion;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the model question papers, each with its PDF to download.
 */
public class ModelQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = setContentList();
        loadList("https://app-backend.example/master/api/modalq/", jsonArray -> {
            ArrayList<ModelQuestion> modelQuestionList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ModelQuestion modelQuestion = new ModelQuestion();
                modelQuestion.setId(jsonObject.getInt("id"));
                modelQuestion.setTopic(jsonObject.getString("topic"));
                // Only the file name is kept here; ModelQuestionAdapter builds the download
                // address from it, as AdaptersTest checks with group4.pdf.
                modelQuestion.setPDF(jsonObject.getString("pdf"));
                modelQuestionList.add(modelQuestion);
            }
            recyclerView.setAdapter(new ModelQuestionAdapter(this, modelQuestionList));
        });
    }
}
