/*
 * Shows multiple-choice practice questions. onCreate makes the list and fetches the array at
 * getUrl(). Each element is parsed into a GK with its question, four options and answer, and the
 * list goes to getAdapter. Subclasses change the endpoint and the adapter by overriding those two
 * hooks: getUrl is read in onCreate, getAdapter only once the reply has been parsed.
 */
package com.quavano.android.nilgiris;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.quavano.android.nilgiris.adapter.QuestionAdapter;
import com.quavano.android.nilgiris.model.GK;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the general-knowledge practice questions, each with its answer behind "Show Answer".
 */
public class GeneralKnowledgeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = setContentList();
        loadList(getUrl(), jsonArray -> {
            List<GK> gkList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                GK gk = new GK();
                gk.setId(jsonObject.getInt("id"));
                // The keys are quest, ansa to ansd and ans; if any one is missing, getString
                // throws, loadList only logs it, and the list gets no adapter.
                gk.setQues(jsonObject.getString("quest"));
                gk.setAnsA(jsonObject.getString("ansa"));
                gk.setAnsB(jsonObject.getString("ansb"));
                gk.setAnsC(jsonObject.getString("ansc"));
                gk.setAnsD(jsonObject.getString("ansd"));
                gk.setAns(jsonObject.getString("ans"));
                gkList.add(gk);
            }
            recyclerView.setAdapter(getAdapter(gkList));
        });
    }

    /**
     * Hook for subclasses; GeneralTamilActivity overrides only this one and keeps the parsing and
     * the QuestionAdapter.
     */
    protected String getUrl() {
        return "https://app-backend.example/master/api/gpractise/";
    }

    protected RecyclerView.Adapter<?> getAdapter(List<GK> gkList) {
        return new QuestionAdapter(this, gkList);
    }
}
