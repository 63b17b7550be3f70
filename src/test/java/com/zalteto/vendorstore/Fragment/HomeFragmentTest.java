/*
 * Tests HomeFragment inside MainActivity against the per-test server. startHome opens Home and
 * waits until the current-orders list has items, and the tests then check the totals, percentages,
 * chart and lists. They also switch the statistics filter through its popup menu, refresh, and
 * make a reload fail by closing the server. Other tests tap the panel tabs, the order boxes and a
 * current order, and check that the right fragment lands on the back stack.
 */
package com.zalteto.vendorstore.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.zalteto.vendorstore.Activity.MainActivity;
import com.zalteto.vendorstore.AppTestBase;
import com.zalteto.vendorstore.R;
import com.zalteto.vendorstore.Utils.CustomDialogLoading;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HomeFragmentTest extends AppTestBase {
    /**
     * This is set by startHome, which every test calls first.
     */
    private MainActivity activity;

    /**
     * Opens the app on Home and waits for the dashboard and the current orders.
     */
    private void startHome() throws Exception {
        activity = startMain(new Intent());
        // By the time this adapter has items, the dashboard totals asserted right after are
        // expected to be filled in.
        waitFor(() -> recycler(R.id.current_orders_recycle).getAdapter().getItemCount() > 0);
    }

    private RecyclerView recycler(int id) {
        return activity.findViewById(id);
    }

    /**
     * The texts of one row view of a list.
     */
    private String row(int recyclerId, int position, int textId) {
        // getChildAt takes a child view index, not an adapter position, so this reads the right
        // row only while the list starts unscrolled at its first row.
        return ((TextView) recycler(recyclerId).getChildAt(position).findViewById(textId)).getText().toString();
    }

    @Test
    public void dashboardShowsTotalsChartListsAndCurrentOrders() throws Exception {
        startHome();
        assertEquals("4", text(activity, R.id.tv_underway));
        assertEquals("2", text(activity, R.id.tv_canceled));
        assertEquals("4", text(activity, R.id.tv_complete));
        // The percentages come from the counts 4, 2 and 4 out of 10, which give 40%, 20% and 40%.
        assertEquals("40%", text(activity, R.id.underway_percent));
        assertEquals("20%", text(activity, R.id.canceled_percent));
        assertEquals("40%", text(activity, R.id.complete_percent));
        // Every dialog shown so far must be the loading dialog, and all of them must be closed
        // once the data is in.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog instanceof CustomDialogLoading);
            assertFalse(dialog.isShowing());
        }

        PieChart chart = activity.findViewById(R.id.chart);
        // Only the amount before the first line break is checked; the rest of the centre text may
        // change.
        assertTrue(chart.getCenterText().toString().startsWith("197.50\n"));
        List<PieEntry> slices = chart.getData().getDataSet().getEntries();
        assertEquals(3, slices.size());
        // The first slice is 4 and the third is 2; the middle slice is not checked.
        assertEquals(4f, slices.get(0).getValue(), 0f);
        assertEquals(2f, slices.get(2).getValue(), 0f);

        assertEquals("Dates 1kg", row(R.id.most_rated_recycle, 0, R.id.tv_product_name));
        assertEquals("4.9", row(R.id.most_rated_recycle, 0, R.id.tv_rate));
        // The best-selling list fills only after its tab is tapped, so the wait is on its child
        // views.
        activity.findViewById(R.id.btn_most_soled).performClick();
        waitFor(() -> recycler(R.id.most_soled_recycle).getChildCount() > 0);
        assertEquals("Thyme mix 500g", row(R.id.most_soled_recycle, 0, R.id.tv_product_name));

        activity.findViewById(R.id.btn_current_orders).performClick();
        // The current-orders panel shows four rows, numbered 1001, 1002, 1003 and 1009 in this
        // order.
        waitFor(() -> recycler(R.id.current_orders_recycle).getChildCount() == 4);
        String[] current = {"1001", "1002", "1003", "1009"};
        for (int i = 0; i < current.length; i++) {
            assertEquals(current[i], row(R.id.current_orders_recycle, i, R.id.tv_number));
        }
    }

    @Test
    public void statisticsMenuAndRefreshReloadWithTheirFilterAndAFailureUnblocks() throws Exception {
        startHome();
        // These are the canceled and complete counts expected after choosing menu items 1 and 2.
        String[][] expected = {{"1", "2"}, {"1", "1"}};
        for (int item = 1; item <= 2; item++) {
            activity.findViewById(R.id.img_orders_settings).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The popup's content view wraps its ListView somewhere inside, so findList searches
            // for it.
            ListView menu = findList(popup.getContentView());
            // The menu has three items; item 0 is not chosen here.
            assertEquals(3, menu.getCount());
            // The child view, position and id passed are all the item index, which is enough for
            // the menu's click listener.
            menu.performItemClick(menu.getChildAt(item), item, item);
            String[] counts = expected[item - 1];
            waitFor(() -> text(activity, R.id.tv_canceled).equals(counts[0]) && text(activity, R.id.tv_complete).equals(counts[1]));
        }
        // After the refresh, the counts are back to 2 and 4, the values shown at start.
        activity.findViewById(R.id.img_refresh).performClick();
        waitFor(() -> text(activity, R.id.tv_canceled).equals("2") && text(activity, R.id.tv_complete).equals("4"));
        // With the server gone, the failed reload still closes the loading dialog.
        server.close();
        activity.findViewById(R.id.img_refresh).performClick();
        // The loading dialog shows at once on tap, before any reply or failure arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Depth-first search that returns the first ListView found, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void tabsShowExactlyOnePanel() throws Exception {
        startHome();
        // Most-rated is tapped twice, to check that tapping the tab already selected keeps its
        // panel shown. Only the first three entries are distinct, so the inner loop checks those.
        int[] tabs = {R.id.btn_most_soled, R.id.btn_current_orders, R.id.btn_most_rated, R.id.btn_most_rated};
        int[] panels = {R.id.linear_most_soled, R.id.linear_current_orders, R.id.linear_most_rated, R.id.linear_most_rated};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            for (int j = 0; j < 3; j++) {
                // The comparison uses panel ids, not indexes, so the repeated fourth entry still
                // counts as selected.
                boolean selected = panels[j] == panels[i];
                assertEquals(selected ? View.VISIBLE : View.GONE, activity.findViewById(panels[j]).getVisibility());
                assertEquals(color(selected ? R.color.colorGreen : R.color.colorTextSecendery),
                        ((TextView) activity.findViewById(tabs[j])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void orderBoxesOpenOrdersOnTheBackStack() throws Exception {
        startHome();
        int[] boxes = {R.id.linear_underway, R.id.linear_canceled, R.id.linear_delivred};
        // The underway box passes an empty filter, while the other two pass their names.
        String[] filters = {"", "canceled", "delivered"};
        for (int i = 0; i < boxes.length; i++) {
            activity.findViewById(boxes[i]).performClick();
            waitFor(() -> shown(activity) instanceof OrdersFragment);
            assertEquals(filters[i], text(activity, R.id.tv_param));
            // Exactly one back-stack entry per box, so a single back press returns to Home.
            assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
            activity.onBackPressed();
            waitFor(() -> shown(activity) instanceof HomeFragment);
        }
    }

    @Test
    public void currentOrderTapTracksThatOrder() throws Exception {
        startHome();
        activity.findViewById(R.id.btn_current_orders).performClick();
        waitFor(() -> recycler(R.id.current_orders_recycle).getChildCount() == 4);
        // The fourth row is order 1009, and tapping it must open TrackOrderFragment with that
        // number.
        recycler(R.id.current_orders_recycle).getChildAt(3).performClick();
        waitFor(() -> shown(activity) instanceof TrackOrderFragment);
        assertEquals("1009", text(activity, R.id.tv_param));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
