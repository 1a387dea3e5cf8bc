package com.quavano.android.nilgiris;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * A host Activity that shows an adapter's rows in a RecyclerView, as a screen of the app does.
 */
final class Host {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final RecyclerView list = new RecyclerView(activity);

    Host() {
        // Glide keeps one engine for the JVM, whose jobs still loading died with the last test's
        // looper; loads of the same image would wait on them.
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /** Shows adapter and returns its first row. */
    View firstRow(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        layOut();
        return list.getChildAt(0);
    }

    static void layOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks view, then idles until the dialog that it opened is dismissed by the close image. */
    static Dialog openAndClose(View view) {
        view.performClick();
        layOut();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        layOut();
        Idle.until(() -> !dialog.isShowing());
        return dialog;
    }
}
