/*
 * Robolectric tests that bind one-item or two-item lists into each adapter through Host. They
 * check row text, answer dialogs, started intents and click callbacks. Each test gets a fresh Host
 * and so a fresh activity. Image rows are checked by polling with Idle.until until Glide has set a
 * drawable, because that load finishes off the main thread.
 */
package com.quavano.android.nilgiris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quavano.android.nilgiris.adapter.ArticlesAdapter;
import com.quavano.android.nilgiris.adapter.BeautyTipsAdapter;
import com.quavano.android.nilgiris.adapter.DoctorsAdapter;
import com.quavano.android.nilgiris.adapter.EnglishPracticeAdapter;
import com.quavano.android.nilgiris.adapter.FarmerAdapter;
import com.quavano.android.nilgiris.adapter.GkAdapter;
import com.quavano.android.nilgiris.adapter.HeadingAdapter;
import com.quavano.android.nilgiris.adapter.JobAdapter;
import com.quavano.android.nilgiris.adapter.ModelQuestionAdapter;
import com.quavano.android.nilgiris.adapter.NewsAdapter;
import com.quavano.android.nilgiris.adapter.QuestionAdapter;
import com.quavano.android.nilgiris.adapter.RequestAdapter;
import com.quavano.android.nilgiris.adapter.StateAdapter;
import com.quavano.android.nilgiris.interfaces.OnItemClickListener;
import com.quavano.android.nilgiris.model.DoctorModel;
import com.quavano.android.nilgiris.model.GK;
import com.quavano.android.nilgiris.model.Heading;
import com.quavano.android.nilgiris.model.Job;
import com.quavano.android.nilgiris.model.ModelQuestion;
import com.quavano.android.nilgiris.model.News;
import com.quavano.android.nilgiris.model.ResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Host host;

    @Before
    public void setUp() {
        BackendStandIn.start();
        host = new Host();
    }

    /**
     * A fixed question with id 5 whose answer equals option A. The id shows as "5" in textViewID
     * and the answer as "Ans : Doddabetta" in the answer dialog.
     */
    private static GK gk() {
        GK gk = new GK();
        gk.setId(5);
        gk.setQues("Which is the highest peak of the Nilgiris?");
        gk.setAnsA("Doddabetta");
        gk.setAnsB("Anamudi");
        gk.setAnsC("Kolukkumalai");
        gk.setAnsD("Mukurthi");
        gk.setAns("Doddabetta");
        return gk;
    }

    /**
     * One model shared by the articles, beauty tips and farmer adapters: its name and paragraph
     * are the asserted texts, and its image name is what gets loaded into R.id.image.
     */
    private static ResponseModel response() {
        ResponseModel model = new ResponseModel();
        model.setId(3);
        model.setmImage("slide1.png");
        model.setmName("Organic farming");
        model.setmHeading("Soil");
        model.setmArea("Ooty");
        model.setmParagraph("Compost keeps the soil alive.");
        return model;
    }

    /**
     * Wraps Arrays.asList in an ArrayList so the result is mutable and of the ArrayList type.
     */
    private static <T> ArrayList<T> listOf(T item) {
        return new ArrayList<>(Arrays.asList(item));
    }

    @Test
    public void rowsBind() {
        // GkAdapter's row shows the answer directly in R.id.Answer, next to the question and each
        // option.
        View row = host.firstRow(new GkAdapter(host.activity, listOf(gk())));
        assertEquals("Which is the highest peak of the Nilgiris?", Host.text(row, R.id.Question));
        assertEquals("Mukurthi", Host.text(row, R.id.AnsD));
        assertEquals("Doddabetta", Host.text(row, R.id.Answer));

        Heading heading = new Heading();
        heading.setHeading("Tea auction record");
        assertEquals("Tea auction record", Host.text(host.firstRow(new HeadingAdapter(host.activity, listOf(heading))), R.id.Heading));

        // Of the six DoctorModel arguments, this checks the name, the fifth one shown as the
        // landmark, and the contact.
        row = host.firstRow(new DoctorsAdapter(host.activity, listOf(new DoctorModel(4, "Dr. Rao", "ENT", "Main Road", "Bus stand", "9876543210"))));
        assertEquals("Dr. Rao", Host.text(row, R.id.Name));
        assertEquals("Bus stand", Host.text(row, R.id.Landmark));
        assertEquals("9876543210", Host.text(row, R.id.Contact));

        // The three image adapters share one row shape, so one loop checks each of them with the
        // same model and assertions.
        for (RecyclerView.Adapter<?> adapter : Arrays.<RecyclerView.Adapter<?>>asList(
                new ArticlesAdapter(host.activity, listOf(response())),
                new BeautyTipsAdapter(host.activity, listOf(response())),
                new FarmerAdapter(host.activity, listOf(response())))) {
            View imageRow = host.firstRow(adapter);
            assertEquals("Organic farming", Host.text(imageRow, R.id.Name));
            assertEquals("Compost keeps the soil alive.", Host.text(imageRow, R.id.Paragraph));
            ImageView image = imageRow.findViewById(R.id.image);
            // Binding the row gives no drawable yet; this waits for Glide to set it, idling the
            // main looper for up to 10 s.
            Idle.until(() -> image.getDrawable() != null);
        }
    }

    @Test
    public void answerShowOpensTheAnswerDialogThatCloseAndBackDismiss() {
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(
                new QuestionAdapter(host.activity, listOf(gk())), new EnglishPracticeAdapter(host.activity, listOf(gk())))) {
            // Each adapter's row shows id 5 as text. Its answer then opens in a dialog, first
            // closed by its cancel image through openAndClose, then reopened and closed by the
            // back key.
            View row = host.firstRow(adapter);
            assertEquals("5", Host.text(row, R.id.textViewID));
            Dialog dialog = Host.openAndClose(row.findViewById(R.id.AnswerShow));
            View shown = dialog.findViewById(R.id.dialog);
            assertEquals("Which is the highest peak of the Nilgiris?", Host.text(shown, R.id.Question));
            assertEquals("Ans : Doddabetta", Host.text(shown, R.id.Ans));

            // Reopening from the same row checks that the button still works after one dialog was
            // dismissed; getLatestDialog then returns the new dialog.
            row.findViewById(R.id.AnswerShow).performClick();
            Host.layOut();
            Dialog again = ShadowDialog.getLatestDialog();
            // A back press is a down event followed by an up event, so both are sent before
            // idling, as a real press would send them.
            again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Host.layOut();
            Idle.until(() -> !again.isShowing());
        }
    }

    @Test
    public void newsRowsViewTheirDescription() {
        News news = new News();
        news.setTitle("Flower show");
        news.setVenue("Botanical Garden");
        news.setDescription("The 128th flower show opens on Friday.");
        news.setImage("slide2.png");
        // The news row shows the venue and loads slide2.png. Its description is checked not on the
        // row but inside the dialog that the View button opens, under R.id.ReadMore.
        View row = host.firstRow(new NewsAdapter(host.activity, listOf(news)));
        assertEquals("Botanical Garden", Host.text(row, R.id.Venue));
        ImageView image = row.findViewById(R.id.Image);
        Idle.until(() -> image.getDrawable() != null);
        Dialog dialog = Host.openAndClose(row.findViewById(R.id.View));
        assertEquals("The 128th flower show opens on Friday.", Host.text(dialog.findViewById(R.id.dialog), R.id.ReadMore));
    }

    @Test
    public void tapsOpenTheSourceTheUploadAndTheDialer() {
        View row = host.firstRow(new JobAdapter(host.activity, listOf(new Job("TNPSC", "Clerk", "12", "01-12-2026", "31-12-2026", "tnpsc.example"))));
        assertEquals("Clerk", Host.text(row, R.id.Post));
        row.findViewById(R.id.Source).performClick();
        assertEquals("http://tnpsc.example", shadowOf(host.activity).getNextStartedActivity().getDataString());

        ModelQuestion paper = new ModelQuestion();
        paper.setTopic("Group 4");
        paper.setPDF("group4.pdf");
        // The same paper appears twice, so the row numbers "1" and "2" can only come from the
        // position, not from the identical models.
        ArrayList<ModelQuestion> papers = new ArrayList<>(Arrays.asList(paper, paper));
        host.firstRow(new ModelQuestionAdapter(host.activity, papers));
        assertEquals("1", Host.text(host.list.getChildAt(0), R.id.No));
        assertEquals("2", Host.text(host.list.getChildAt(1), R.id.No));
        // Download should start an ACTION_VIEW intent whose data is the uploads path followed by
        // the PDF name, here group4.pdf.
        host.list.getChildAt(0).findViewById(R.id.Download).performClick();
        Intent download = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://app-host.example/master/uploads/group4.pdf", download.getDataString());

        row = host.firstRow(new RequestAdapter(host.activity, listOf(new RequestList("Ravi", "Coonoor", "9876543210"))));
        assertEquals("Coonoor", Host.text(row, R.id.Area));
        // Tapping the phone should start ACTION_DIAL with a tel: URI, which opens the dialer
        // without placing the call.
        row.findViewById(R.id.Phone).performClick();
        Intent dial = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876543210", dial.getDataString());
    }

    @Test
    public void aTapHandsTheRowsModelToTheListener() {
        ResponseModel first = response();
        // The two models have equal values but are distinct objects, so assertSame proves the
        // listener got the tapped row's own object at position 1, not the first item.
        ResponseModel second = response();
        ArrayList<ResponseModel> items = new ArrayList<>(Arrays.asList(first, second));
        ResponseModel[] tapped = new ResponseModel[1];
        OnItemClickListener listener = model -> tapped[0] = model;

        ArticlesAdapter articles = new ArticlesAdapter(host.activity, items);
        articles.setOnItemClickListener(listener);
        BeautyTipsAdapter beautyTips = new BeautyTipsAdapter(host.activity, items);
        beautyTips.setOnItemClickListener(listener);
        FarmerAdapter farmer = new FarmerAdapter(host.activity, items);
        farmer.setOnItemClickListener(listener);
        for (RecyclerView.Adapter<?> adapter : Arrays.<RecyclerView.Adapter<?>>asList(articles, beautyTips, farmer)) {
            host.firstRow(adapter);
            // Reset for each adapter so a value left by the previous one cannot pass.
            tapped[0] = null;
            host.list.getChildAt(1).performClick();
            assertSame(second, tapped[0]);
        }
    }

    @Test
    public void spinnerAndDropDownRowsShowTheStateNames() {
        StateAdapter adapter = new StateAdapter(host.activity, R.layout.state_list,
                Arrays.asList(new State("Tamil Nadu"), new State("Kerala")));
        ListView parent = new ListView(host.activity);
        // Both calls pass null as convertView, so the adapter must build each row itself. Position
        // 0 goes through getView and position 1 through getDropDownView.
        assertEquals("Tamil Nadu", Host.text(adapter.getView(0, null, parent), R.id.spinnerText));
        assertEquals("Kerala", Host.text(adapter.getDropDownView(1, null, parent), R.id.spinnerText));
    }
}
