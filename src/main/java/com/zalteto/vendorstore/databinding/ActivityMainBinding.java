/*
 * Holds typed references to the views of activity_main: the DrawerLayout root, the home
 * FrameLayout, the BottomNavigationView, and nested bindings for the drawer and the toolbar.
 * inflate or bind runs every lookup once, so later code reads fields instead of searching the
 * tree.
 */
package com.zalteto.vendorstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteto.vendorstore.R;

/**
 * View binding of layout/activity_main.xml, written as the generator would write it.
 */
public final class ActivityMainBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout home;

    @NonNull
    public final LayoutDrawerBinding navDrawer;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final LayoutToolbarBinding tool;

    private ActivityMainBinding(@NonNull DrawerLayout rootView) {
        this.rootView = rootView;
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        home = rootView.findViewById(R.id.home);
        // The view with id nav_drawer must be a ScrollView, because LayoutDrawerBinding.bind casts
        // it.
        navDrawer = LayoutDrawerBinding.bind(rootView.findViewById(R.id.nav_drawer));
        navView = rootView.findViewById(R.id.nav_view);
        tool = LayoutToolbarBinding.bind(rootView.findViewById(R.id.tool));
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the tree is built detached, and the caller attaches it, for example with
        // setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given view is not a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) rootView);
    }
}
