package com.quavano.android.nilgiris;

/**
 * Lists the general Tamil practice questions.
 */
public class GeneralTamilActivity extends GeneralKnowledgeActivity {

    @Override
    protected String getUrl() {
        return "https://app-backend.example/master/api/gtpractise/";
    }
}
