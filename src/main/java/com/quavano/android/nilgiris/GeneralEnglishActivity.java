/*
 * Reuses GeneralKnowledgeActivity's screen, loading and parsing of practice questions. It changes
 * only the endpoint that is fetched and the adapter that shows the parsed GK list, and the parent
 * calls both hooks.
 */
package com.quavano.android.nilgiris;

import android.support.v7.widget.RecyclerView;

import com.quavano.android.nilgiris.adapter.EnglishPracticeAdapter;
import com.quavano.android.nilgiris.model.GK;

import java.util.List;

/**
 * Lists the general English practice questions.
 */
public class GeneralEnglishActivity extends GeneralKnowledgeActivity {

    @Override
    protected String getUrl() {
        return "https://app-backend.example/master/api/epractise/";
    }

    @Override
    protected RecyclerView.Adapter<?> getAdapter(List<GK> gkList) {
        return new EnglishPracticeAdapter(this, gkList);
    }
}
