package com.quavano.android.nilgiris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quavano.android.nilgiris.adapter.ShoppingAdapter;
import com.quavano.android.nilgiris.model.ShoppingZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShoppingAdapterTest {

    private Host host;

    @Before
    public void setUp() {
        BackendStandIn.start();
        // enquiries is static and outlives each test, so clearing it keeps earlier sends out of
        // the isEmpty and get(0) checks.
        BackendStandIn.enquiries.clear();
        host = new Host();
    }

    private View row(int id) {
        ShoppingZone product = new ShoppingZone();
        product.setId(id);
        product.setTitle("Nilgiri tea");
        product.setPrice("250");
        product.setProduct("Tea");
        product.setDescription("Fresh leaf tea from the Nilgiris, 500 g.");
        product.setImage("slide1.png");
        ArrayList<ShoppingZone> products = new ArrayList<>();
        products.add(product);
        return host.firstRow(new ShoppingAdapter(host.activity, products));
    }

    /** Opens the contact form of row, fills it and sends it. */
    private static Dialog send(View row, String name, String email, String mobile) {
        row.findViewById(R.id.Contact).performClick();
        Host.layOut();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_email)).setText(email);
        ((EditText) form.findViewById(R.id.edt_mobile)).setText(mobile);
        // The button with the id ForgotPassword is the one that submits this form.
        form.findViewById(R.id.ForgotPassword).performClick();
        return form;
    }

    @Test
    public void rowsShowThePriceAndViewTheDescription() {
        View row = row(1);
        assertEquals("Nilgiri tea", Host.text(row, R.id.Name));
        assertEquals("250 /-", Host.text(row, R.id.Price));
        Dialog dialog = Host.openAndClose(row.findViewById(R.id.View));
        assertEquals("Fresh leaf tea from the Nilgiris, 500 g.", Host.text(dialog.findViewById(R.id.dialog), R.id.ReadMore));
    }

    @Test
    public void theFormRefusesAnEmptyFieldOrAMobileNotTenLongAndSendsNothing() {
        View row = row(1);
        // Each case gives name, email, mobile, the field that must carry the error, and the error
        // text. Only one value per case is wrong; 98765 has five digits where ten are required.
        Object[][] cases = {
                {"", "ravi@mail.example", "9876543210", R.id.edt_name, "Enter your Name"},
                {"Ravi", "", "9876543210", R.id.edt_email, "Enter your Email"},
                {"Ravi", "ravi@mail.example", "", R.id.edt_mobile, "Enter your Mobile no"},
                {"Ravi", "ravi@mail.example", "98765", R.id.edt_mobile, "Enter valid Mobile Number"},
        };
        for (Object[] c : cases) {
            Dialog form = send(row, (String) c[0], (String) c[1], (String) c[2]);
            assertEquals(c[4], ((EditText) form.findViewById((Integer) c[3])).getError().toString());
            Idle.afterAsyncTasks();
            // The same form stays the latest dialog and keeps showing, so a refused form opens no
            // other dialog; dismissing it lets the next send open a fresh form.
            assertSame(form, ShadowDialog.getLatestDialog());
            assertTrue(form.isShowing());
            form.dismiss();
        }
        assertTrue(BackendStandIn.enquiries.isEmpty());
    }

    @Test
    public void anEnquiryForAStoredProductIsSentToastedAndClosesTheForm() {
        Dialog form = send(row(1), "Ravi", "ravi@mail.example", "9876543210");
        Idle.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Thank you, we will call you soon", ShadowToast.getTextOfLatestToast());
        Idle.until(() -> !form.isShowing());

        Map<String, String> enquiry = new HashMap<>();
        enquiry.put("name", "Ravi");
        enquiry.put("email", "ravi@mail.example");
        enquiry.put("mobile", "9876543210");
        enquiry.put("id", "1");
        // The stored map holds exactly these four fields, so the form posts only name, email,
        // mobile and the product id, all as text.
        assertEquals(enquiry, BackendStandIn.enquiries.get(0));
    }

    @Test
    public void anEnquiryForAnUnknownProductIsToastedAndKeepsTheForm() {
        Dialog form = send(row(99), "Ravi", "ravi@mail.example", "9876543210");
        Idle.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such product", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertTrue(BackendStandIn.enquiries.isEmpty());
    }
}
