/*
 * Robolectric tests for taps on NotifyAdapter rows. A tap on a notification's IntentLink should
 * record a change of the form "user/id" with BackendStandIn and start the screen mapped from the
 * link. Setup writes user id 7 under the same preference file and key that SharedPrefManager
 * reads. The second test checks that id 99, or a stopped BackendStandIn, opens nothing and records
 * nothing.
 */
package com.quavano.android.nilgiris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quavano.android.nilgiris.adapter.NotifyAdapter;
import com.quavano.android.nilgiris.model.Notify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class NotifyAdapterTest {

    /** The intent links of stubs/data/notifications.json, ids 1 to 9, and the screens they open. */
    private static final Object[][] LINKS = {
            {"video", VideoActivity.class},
            {"affairs", CurrentAffairsActivity.class},
            {"gpractise", GeneralKnowledgeActivity.class},
            {"gtpractise", GeneralTamilActivity.class},
            {"epractise", GeneralEnglishActivity.class},
            {"modalq", ModelQuestionActivity.class},
            {"job", JobNotificationActivity.class},
            {"tgk", TodaysGKActivity.class},
            {"rate", TodayPricingActivity.class},
    };

    private Host host;

    @Before
    public void signIn() {
        BackendStandIn.start();
        // Cleared so that changes.get(i) in the first test lines up with the i-th tap.
        BackendStandIn.changes.clear();
        host = new Host();
        // commit() writes synchronously, so the id is stored before any tap reads it.
        host.activity.getSharedPreferences("nilgiris", Context.MODE_PRIVATE).edit().putInt("id", 7).commit();
    }

    @After
    public void serveStubData() {
        BackendStandIn.start();
    }

    /** Shows one notification and taps it. */
    private void tap(int id, String link) {
        Notify notify = new Notify();
        notify.setId(id);
        notify.setTitle("Title " + id);
        notify.setIntentLink(link);
        ArrayList<Notify> items = new ArrayList<>();
        items.add(notify);
        View row = host.firstRow(new NotifyAdapter(host.activity, items));
        assertEquals("Title " + id, Host.text(row, R.id.Name));
        row.findViewById(R.id.IntentLink).performClick();
    }

    @Test
    public void aTapPostsForTheSignedInUserAndOpensTheLinkedScreen() {
        for (int i = 0; i < LINKS.length; i++) {
            // Ids run from 1 to 9 in LINKS order. For example, i = 2 taps id 3 with gpractise and
            // expects GeneralKnowledgeActivity and the change "7/3".
            tap(i + 1, (String) LINKS[i][0]);
            // The screen starts only after the reply reaches the main looper, so this polls rather
            // than checking at once.
            Idle.until(() -> shadowOf(host.activity).peekNextStartedActivity() != null);
            Intent started = shadowOf(host.activity).getNextStartedActivity();
            assertEquals(LINKS[i][0] + " opens", ((Class<?>) LINKS[i][1]).getName(), started.getComponent().getClassName());
            assertEquals("7/" + (i + 1), BackendStandIn.changes.get(i));
        }
    }

    @Test
    public void statusFalseOrNoReplyOpensNothing() {
        tap(99, "video");
        // Lets pending AsyncTasks deliver first, so a screen started late would still be caught by
        // the check below.
        Idle.afterAsyncTasks();
        assertNull(shadowOf(host.activity).getNextStartedActivity());

        BackendStandIn.stop();
        tap(1, "video");
        Idle.afterAsyncTasks();
        assertNull(shadowOf(host.activity).getNextStartedActivity());
        // Neither the id 99 tap nor the tap with BackendStandIn stopped left a recorded change.
        assertTrue(BackendStandIn.changes.isEmpty());
    }
}
