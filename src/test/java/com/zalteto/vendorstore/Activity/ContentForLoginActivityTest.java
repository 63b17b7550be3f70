/*
 * Tests the login screen against the vendor API server that AppTestBase starts for each test. The
 * login helper types the phone and password and taps the login button. The success case then
 * checks that the screen finishes and hands over to MainActivity, which must show the vendor's
 * name. The failure cases check the toast and that no token reaches Session.
 */
package com.zalteto.vendorstore.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zalteto.vendorstore.AppTestBase;
import com.zalteto.vendorstore.DataBase.Session;
import com.zalteto.vendorstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ContentForLoginActivityTest extends AppTestBase {
    /**
     * The click only sends the request, so every caller must waitFor the outcome, because replies
     * come back on OkHttp threads and reach the UI through the main looper.
     */
    private static ContentForLoginActivity login(String phone, String password) {
        ContentForLoginActivity activity = Robolectric.buildActivity(ContentForLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.ed_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginKeepsTokenAndOpensMain() throws Exception {
        ContentForLoginActivity activity = login("0599000111", "secret123");
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the intent the login actually started, so it runs with
        // whatever token the login put in Session; the name shows only after its own request
        // answers.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> text(main, R.id.tv_username).length() > 0);
        assertEquals("Green Valley Store", text(main, R.id.tv_username));
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsMsg() throws Exception {
        ContentForLoginActivity activity = login("0599000111", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong phone or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // AppTestBase logs out before each test, so a null token here means the failed login
        // stored nothing.
        assertNull(Session.getInstanse().getToken());

        // Clearing the recorded toast makes the next waitFor wait for the second attempt's message
        // instead of passing at once on the old one.
        ShadowToast.reset();
        login("0599000111", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Enter your phone and password", ShadowToast.getTextOfLatestToast());
    }
}
