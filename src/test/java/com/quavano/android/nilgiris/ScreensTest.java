package com.quavano.android.nilgiris;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

/** The screens that notifications open, each over its endpoint's items in stubs/data. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void serveStubData() {
        BackendStandIn.start();
    }

    private static View content(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The first child of android.R.id.content is the root of the screen's layout, which must
        // be a RecyclerView or else a ListView; any other view fails the ListView cast.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Idle.until(() -> content instanceof RecyclerView
                ? ((RecyclerView) content).getAdapter() != null
                : ((ListView) content).getAdapter() != null);
        Host.layOut();
        return content;
    }

    private static void assertFirstRow(Class<? extends Activity> screen, int id, String text) {
        RecyclerView list = (RecyclerView) content(screen);
        // Each of these screens' endpoints has two items in stubs/data, so any other count means
        // rows were dropped or added.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(text, Host.text(list.getChildAt(0), id));
    }

    private static ListView listView(Class<? extends Activity> screen, String first) {
        ListView list = (ListView) content(screen);
        assertEquals(2, list.getCount());
        assertEquals(first, list.getItemAtPosition(0));
        return list;
    }

    @Test
    public void eachScreenListsItsItems() {
        assertFirstRow(GeneralKnowledgeActivity.class, R.id.Question, "Which gas do plants take in for photosynthesis?");
        assertFirstRow(GeneralTamilActivity.class, R.id.Question, "Who wrote the Thirukkural?");
        assertFirstRow(GeneralEnglishActivity.class, R.id.Question, "Choose the synonym of 'rapid'.");
        assertFirstRow(ModelQuestionActivity.class, R.id.Topic, "Group 4 model paper");
        assertFirstRow(JobNotificationActivity.class, R.id.Recruitment, "TNPSC Group 4");
        assertFirstRow(CurrentAffairsActivity.class, R.id.Heading, "Nilgiri tea auction sets a new record");
        listView(VideoActivity.class, "https://videos.example/watch/gk-lesson-1");
        listView(TodayPricingActivity.class, "Tea leaves (1 kg) : 24 /-");
    }

    @Test
    public void aTapOnAVideoOpensItsUrl() {
        ListView list = listView(VideoActivity.class, "https://videos.example/watch/gk-lesson-1");
        // Position 1 and id 1 pick the second row, so the expected URL is the second item,
        // gk-lesson-2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://videos.example/watch/gk-lesson-2", intent.getDataString());
    }
}
