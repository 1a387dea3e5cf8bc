package com.quavano.android.nilgiris;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class TodaysGKActivityTest {

    /**
     * Running both before and after each test restarts a port closed by stop and resets a folder
     * set by start(data), so no test inherits another's backend.
     */
    @Before
    @After
    public void serveStubData() {
        BackendStandIn.start();
    }

    private static TodaysGKActivity open() {
        return Robolectric.buildActivity(TodaysGKActivity.class).setup().get();
    }

    private static boolean loaded(TodaysGKActivity activity) {
        return !ShadowDialog.getLatestDialog().isShowing()
                && ((LinearLayout) activity.findViewById(R.id.SliderDots)).getChildCount() > 0;
    }

    /** The active dot's index, and fails unless every other dot is inactive. */
    private static int activeDot(TodaysGKActivity activity) {
        LinearLayout dots = activity.findViewById(R.id.SliderDots);
        // Stays -1 when no dot is active; a second active dot fails the assertEquals(-1, active)
        // check.
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.active_dot) {
                assertEquals(-1, active);
                active = i;
            } else {
                assertEquals(R.drawable.nonactive_dot, res);
            }
        }
        return active;
    }

    @Test
    public void listsTheQuestionsUnderOneDotASlide() {
        TodaysGKActivity activity = open();
        Idle.until(() -> loaded(activity));
        Host.layOut();

        RecyclerView list = activity.findViewById(R.id.recylcerView);
        // Three questions in stubs/data give three list rows and three dots, one per slide, with
        // the first dot active.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView question = list.getChildAt(0).findViewById(R.id.Question);
        assertEquals("Which is the highest peak of the Nilgiris?", question.getText().toString());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.SliderDots)).getChildCount());
        assertEquals(0, activeDot(activity));
    }

    /** The Volley dispatcher threads of this sandbox that run. */
    private static long volleyThreads() {
        // Each Robolectric sandbox loads its own copy of the Volley classes, so these instanceof
        // tests count only dispatcher threads started from this sandbox.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher).count();
    }

    @Test
    public void reopeningTheScreenStartsNoNewRequestQueue() {
        TodaysGKActivity first = open();
        Idle.until(() -> loaded(first));
        long threads = volleyThreads();
        TodaysGKActivity second = open();
        Idle.until(() -> loaded(second));
        // An equal count after a second open means that screen started no dispatcher threads and
        // reused the queue of the first.
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void sliderAdvancesEveryFiveSecondsWrapsAndFollowsASwipe() {
        TodaysGKActivity activity = open();
        Idle.until(() -> loaded(activity));
        ViewPager pager = activity.findViewById(R.id.viewPager);

        int[] pages = new int[4];
        for (int i = 0; i < pages.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            pages[i] = pager.getCurrentItem();
            assertEquals(pages[i], activeDot(activity));
        }
        // With three slides, each five-second tick moves one page and wraps after index 2: from 0
        // to 1, 2, 0, 1.
        assertArrayEquals(new int[] {1, 2, 0, 1}, pages);

        // A page set by hand moves the active dot at once, and the next tick carries on from it,
        // so page 2 wraps to 0.
        pager.setCurrentItem(2);
        assertEquals(2, activeDot(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.imageView3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReplyThatIsNoJsonArrayHidesTheDialogAndListsNothing() throws Exception {
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("master/api"));
        Files.write(data.resolve("master/api/gk.json"), "{\"error\":\"no list\"}".getBytes());
        BackendStandIn.start(data);

        TodaysGKActivity activity = open();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) activity.findViewById(R.id.recylcerView)).getAdapter());
    }

    @Test
    public void aNetworkErrorHidesTheDialogAndListsNothing() {
        // With the port closed the request fails as on a network error; the screen must hide its
        // progress dialog, set no adapter and stay open.
        BackendStandIn.stop();

        TodaysGKActivity activity = open();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) activity.findViewById(R.id.recylcerView)).getAdapter());
        assertFalse(activity.isFinishing());
    }
}
