/*
 * Drives MainActivity against the per-test vendor API server: startMain logs in and opens it, then
 * each test taps drawer entries, bottom tabs, contact shortcuts, logout or back, and runs the main
 * looper until the result shows. Screens are checked through shown, which reads the fragment in
 * the R.id.home container. Drawer state is checked through highlighted, which allows at most one
 * green label, and through the visibility of the lineN markers. Two tests swap the server for
 * failing ones, an unknown token and a server answering status false, whose messages must reach a
 * toast.
 */
package com.zalteto.vendorstore.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteto.vendorstore.AppTestBase;
import com.zalteto.vendorstore.DataBase.Session;
import com.zalteto.vendorstore.DataBase.mSharedPreferences;
import com.zalteto.vendorstore.Fragment.AboutFragment;
import com.zalteto.vendorstore.Fragment.ChatsFragment;
import com.zalteto.vendorstore.Fragment.CommonQuestionsFragment;
import com.zalteto.vendorstore.Fragment.HomeFragment;
import com.zalteto.vendorstore.Fragment.NotificationFragment;
import com.zalteto.vendorstore.Fragment.OrdersFragment;
import com.zalteto.vendorstore.Fragment.PrivecyPolicyFragment;
import com.zalteto.vendorstore.Fragment.ProductsFragment;
import com.zalteto.vendorstore.Fragment.SettingsFragment;
import com.zalteto.vendorstore.Fragment.TechnicalSupportFragment;
import com.zalteto.vendorstore.Fragment.TermsFragment;
import com.zalteto.vendorstore.Fragment.WalletFragment;
import com.zalteto.vendorstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

public class MainActivityTest extends AppTestBase {
    /**
     * The drawer texts whose colour marks the current entry; nav_about, nav_support, nav_privecy
     * and nav_condition are themselves TextViews, so they appear here directly.
     */
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_wallet, R.id.tv_products, R.id.tv_orders,
            R.id.tv_contact, R.id.tv_notify, R.id.tv_questions, R.id.nav_about, R.id.nav_support,
            R.id.nav_privecy, R.id.nav_condition};

    /**
     * The one drawer label drawn green, or 0.
     */
    private static int highlighted(MainActivity activity) {
        // Returns the id of the only label drawn in colorGreen, or 0 when none is; a second green
        // label fails the assertion, so the helper also checks that the highlight is unique.
        int found = 0;
        for (int label : LABELS) {
            if (((TextView) activity.findViewById(label)).getCurrentTextColor() == color(R.color.colorGreen)) {
                assertEquals("one highlight", 0, found);
                found = label;
            }
        }
        return found;
    }

    /**
     * The search starts inside nav_drawer, so the drawer's copy of an id is read even if the same
     * id also appears elsewhere on the screen.
     */
    private static String drawerCount(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(R.id.nav_drawer).findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsVendorDataAndHome() throws Exception {
        MainActivity activity = startMain(new Intent());
        assertEquals(R.id.navigation_home, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());
        assertEquals(R.id.tv_home, highlighted(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line0).getVisibility());
        assertTrue(shown(activity) instanceof HomeFragment);

        ImageView toolbarPhoto = activity.findViewById(R.id.img_profile);
        ImageView drawerPhoto = activity.findViewById(R.id.image_profile);
        // Both profile images load asynchronously, so the wait lasts until each one holds a
        // decoded bitmap and not the placeholder.
        waitFor(() -> toolbarPhoto.getDrawable() instanceof BitmapDrawable && drawerPhoto.getDrawable() instanceof BitmapDrawable);
        assertEquals("Green Valley Store", text(activity, R.id.tv_name));
        assertEquals("Green Valley Store", text(activity, R.id.tv_username));
        assertEquals("10", drawerCount(activity, R.id.tv_order_num));
        assertEquals("5", drawerCount(activity, R.id.tv_product_num));
        assertEquals("2", drawerCount(activity, R.id.tv_notify_num));
        assertEquals("2", drawerCount(activity, R.id.tv_chat_num));
        // The wallet total is expected with two decimals, as 1520.50 and not 1520.5.
        assertEquals("1520.50", drawerCount(activity, R.id.tv_wallet_num));
    }

    @Test
    public void unknownTokenShowsErrorMessage() throws Exception {
        // The server does not know this token, so the vendor-data request must end in the
        // unauthenticated message without any login first.
        Session.getInstanse().setToken("unknown");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unauthenticated: log in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusFalseShowsMsgAndNotificationsStayClosed() throws Exception {
        // This must come after AppTestBase's setup and before the activity is built, because it
        // repoints ApiClient's base URL to the refusing server.
        MockWebServer mock = statusFalseServer();
        Session.getInstanse().setToken("any");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowToast.showedToast("refused /listVendorVData"));
        // The notifications entry sends a request of its own; the refusal keeps Home on screen
        // instead of opening NotificationFragment.
        activity.findViewById(R.id.nav_notify).performClick();
        waitFor(() -> ShadowToast.showedToast("refused /readNotifications"));
        assertTrue(shown(activity) instanceof HomeFragment);
        // No vendor data, so no Messenger link: the tap does nothing.
        activity.findViewById(R.id.nav_masseg).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The @After hook closes only the per-test server, so this one is shut down here.
        mock.shutdown();
    }

    @Test
    public void bottomBarLoadsTabUnderlinesItAndClearsDrawer() throws Exception {
        MainActivity activity = startMain(new Intent());
        // Drawer entries are tapped first so that a highlight and a line marker are set, which
        // every bottom tab must then clear.
        activity.findViewById(R.id.nav_contact).performClick();
        activity.findViewById(R.id.nav_wallet).performClick();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // Home is tapped last, and even then the drawer's home label stays unhighlighted and line0
        // becomes INVISIBLE, unlike at start.
        int[] tabs = {R.id.navigation_categories, R.id.navigation_msg, R.id.navigation_profile, R.id.navigation_home};
        Class<?>[] screens = {ProductsFragment.class, ChatsFragment.class, SettingsFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            navView.findViewById(tabs[i]).performClick();
            // The condition is true at once, so this only runs the main looper once to let the
            // fragment transaction commit.
            waitFor(() -> true);
            assertEquals(screens[i], shown(activity).getClass());
            for (int tab : tabs) {
                CharSequence title = navView.getMenu().findItem(tab).getTitle();
                // A tab counts as selected when its menu title carries an UnderlineSpan; exactly
                // the tapped tab must have one.
                boolean underlined = title instanceof Spanned && ((Spanned) title).getSpans(0, title.length(), UnderlineSpan.class).length > 0;
                assertEquals(tab == tabs[i], underlined);
            }
            assertEquals(0, highlighted(activity));
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.line0).getVisibility());
        }
    }

    @Test
    public void drawerEntriesHighlightAndOpenTheirScreen() throws Exception {
        MainActivity activity = startMain(new Intent());
        // Each row holds the view to tap, its line marker (0 where none is checked), the label
        // that must turn green and the fragment class expected. The last four drawer texts are
        // both the tap target and the label.
        Object[][] entries = {
                {R.id.nav_wallet, R.id.line1, R.id.tv_wallet, WalletFragment.class},
                {R.id.nav_products, R.id.line2, R.id.tv_products, ProductsFragment.class},
                {R.id.nav_orders, R.id.line3, R.id.tv_orders, OrdersFragment.class},
                {R.id.nav_contact, R.id.line4, R.id.tv_contact, ChatsFragment.class},
                {R.id.nav_notify, R.id.line5, R.id.tv_notify, NotificationFragment.class},
                {R.id.nav_questions, R.id.line7, R.id.tv_questions, CommonQuestionsFragment.class},
                {R.id.nav_about, R.id.line8, R.id.nav_about, AboutFragment.class},
                {R.id.nav_support, R.id.line9, R.id.nav_support, TechnicalSupportFragment.class},
                {R.id.nav_privecy, 0, R.id.nav_privecy, PrivecyPolicyFragment.class},
                {R.id.nav_condition, 0, R.id.nav_condition, TermsFragment.class},
                {R.id.nav_home, R.id.line0, R.id.tv_home, HomeFragment.class}};
        for (Object[] entry : entries) {
            activity.findViewById((int) entry[0]).performClick();
            // Each tap's transaction commits asynchronously, so the wait is for the expected class
            // before the highlight is read.
            waitFor(() -> shown(activity).getClass() == entry[3]);
            assertEquals(entry[2], highlighted(activity));
            if ((int) entry[1] != 0) {
                assertEquals(View.VISIBLE, activity.findViewById((int) entry[1]).getVisibility());
            }
        }
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        MainActivity activity = startMain(new Intent());
        // An extra key the app never writes proves that logout clears the whole preferences file
        // and not only its own keys.
        SharedPreferences preferences = activity.getSharedPreferences(mSharedPreferences.NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the key exists before the logout tap.
        preferences.edit().putString("kept", "value").commit();
        activity.findViewById(R.id.nav_logout).performClick();
        waitFor(() -> true);
        assertTrue(preferences.getAll().isEmpty());
        assertNull(Session.getInstanse().getToken());
        assertEquals(ContentForLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The logout success message is hard-coded in Arabic in the app, so the test compares that
        // exact string.
        assertEquals("تم تسجيل الخروج بنجاح", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactShortcutsOpenVendorLinks() throws Exception {
        MainActivity activity = startMain(new Intent());
        waitFor(() -> text(activity, R.id.tv_username).length() > 0);
        // With checkActivities on, Robolectric throws for an intent that no registered activity
        // resolves, so until an app is added neither shortcut starts anything, and the test
        // passing shows the app handles that case.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.nav_whats).performClick();
        activity.findViewById(R.id.nav_masseg).performClick();
        assertNull("no app for either link", shadowOf(activity).getNextStartedActivity());

        // Registers a fake WhatsApp activity for VIEW, DEFAULT and https, so the WhatsApp intent,
        // which names the com.whatsapp package, now resolves.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        activity.findViewById(R.id.nav_whats).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        // The login phone 0599000111 appears in the link as 970599000111, followed by an empty
        // text parameter.
        assertEquals("https://api.whatsapp.com/send?phone=970599000111&text=", chat.getDataString());

        // The Messenger intent names no package, so the https VIEW filter registered for WhatsApp
        // is what lets it resolve this time.
        activity.findViewById(R.id.nav_masseg).performClick();
        Intent messenger = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, messenger.getAction());
        assertEquals("https://m.me/greenvalleystore", messenger.getDataString());
    }

    @Test
    public void backPopsStackFallsBackToHomeThenExitsOnSecondPress() throws Exception {
        MainActivity activity = startMain(new Intent());
        waitFor(() -> true);
        // The underway box on Home opens Orders on the back stack, and the toolbar's back image
        // must pop it.
        activity.findViewById(R.id.linear_underway).performClick();
        waitFor(() -> shown(activity) instanceof OrdersFragment);
        activity.findViewById(R.id.img_back).performClick();
        waitFor(() -> shown(activity) instanceof HomeFragment);

        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // From every other tab, back returns to Home and reselects the home tab instead of leaving
        // the app.
        for (int tab : new int[]{R.id.navigation_categories, R.id.navigation_msg, R.id.navigation_profile}) {
            navView.findViewById(tab).performClick();
            waitFor(() -> !(shown(activity) instanceof HomeFragment));
            activity.onBackPressed();
            waitFor(() -> shown(activity) instanceof HomeFragment);
            assertEquals(R.id.navigation_home, navView.getSelectedItemId());
        }

        // The first back press on Home only shows this toast. After 2001 ms of looper time the
        // press no longer counts, so the next press toasts again. A third press right after that
        // finishes the activity.
        String again = activity.getString(R.string.PleaseclickBACKagaintoexit);
        activity.onBackPressed();
        assertEquals(again, ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(2001));
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals(again, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderExtraOpensOrders() throws Exception {
        // The order extra makes MainActivity start on Orders with the Orders label and line3
        // marked, instead of on Home.
        MainActivity activity = startMain(new Intent().putExtra("order", "1"));
        waitFor(() -> shown(activity) instanceof OrdersFragment);
        assertEquals(R.id.tv_orders, highlighted(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line3).getVisibility());
    }
}
