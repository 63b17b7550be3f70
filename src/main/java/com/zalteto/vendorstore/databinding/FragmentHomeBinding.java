/*
 * Holds typed references to every view of fragment_home that has an id: the three order-state rows
 * with their count and percent labels, the PieChart, the header buttons, and three RecyclerViews
 * for current orders, most-rated and most-sold products. All lookups run once when the binding is
 * made, and the private constructor leaves inflate and bind as the only ways to build one.
 */
package com.zalteto.vendorstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.zalteto.vendorstore.R;

/**
 * View binding of layout/fragment_home.xml, written as the generator would write it.
 */
public final class FragmentHomeBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnCurrentOrders;

    @NonNull
    public final TextView btnMostRated;

    @NonNull
    public final TextView btnMostSoled;

    @NonNull
    public final TextView canceledPercent;

    @NonNull
    public final PieChart chart;

    @NonNull
    public final TextView completePercent;

    @NonNull
    public final RecyclerView currentOrdersRecycle;

    @NonNull
    public final TextView imgOrdersSettings;

    @NonNull
    public final TextView imgRefresh;

    @NonNull
    public final LinearLayout linearCanceled;

    @NonNull
    public final LinearLayout linearCurrentOrders;

    @NonNull
    public final LinearLayout linearDelivred;

    @NonNull
    public final LinearLayout linearMostRated;

    @NonNull
    public final LinearLayout linearMostSoled;

    @NonNull
    public final LinearLayout linearUnderway;

    @NonNull
    public final RecyclerView mostRatedRecycle;

    @NonNull
    public final RecyclerView mostSoledRecycle;

    @NonNull
    public final TextView tvCanceled;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvUnderway;

    @NonNull
    public final TextView underwayPercent;

    /**
     * Each id is searched below the NestedScrollView root. findViewById returns null for an id the
     * layout lacks, so the layout and this list must change together. A view of a different type
     * than declared throws ClassCastException here.
     */
    private FragmentHomeBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        btnCurrentOrders = rootView.findViewById(R.id.btn_current_orders);
        btnMostRated = rootView.findViewById(R.id.btn_most_rated);
        btnMostSoled = rootView.findViewById(R.id.btn_most_soled);
        canceledPercent = rootView.findViewById(R.id.canceled_percent);
        chart = rootView.findViewById(R.id.chart);
        completePercent = rootView.findViewById(R.id.complete_percent);
        currentOrdersRecycle = rootView.findViewById(R.id.current_orders_recycle);
        imgOrdersSettings = rootView.findViewById(R.id.img_orders_settings);
        imgRefresh = rootView.findViewById(R.id.img_refresh);
        linearCanceled = rootView.findViewById(R.id.linear_canceled);
        linearCurrentOrders = rootView.findViewById(R.id.linear_current_orders);
        linearDelivred = rootView.findViewById(R.id.linear_delivred);
        linearMostRated = rootView.findViewById(R.id.linear_most_rated);
        linearMostSoled = rootView.findViewById(R.id.linear_most_soled);
        linearUnderway = rootView.findViewById(R.id.linear_underway);
        mostRatedRecycle = rootView.findViewById(R.id.most_rated_recycle);
        mostSoledRecycle = rootView.findViewById(R.id.most_soled_recycle);
        tvCanceled = rootView.findViewById(R.id.tv_canceled);
        tvComplete = rootView.findViewById(R.id.tv_complete);
        tvUnderway = rootView.findViewById(R.id.tv_underway);
        underwayPercent = rootView.findViewById(R.id.underway_percent);
    }

    @NonNull
    public NestedScrollView getRoot() {
        // This root is the view a fragment's onCreateView hands back.
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater take the root's layout params
        // from the parent while keeping the view detached.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // The view is added by hand only when requested, which needs a non-null parent; a
            // fragment passes false because the FragmentManager attaches the returned view itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the view isn't a NestedScrollView.
        return new FragmentHomeBinding((NestedScrollView) rootView);
    }
}
