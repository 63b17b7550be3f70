/*
 * Holds typed references to the views of layout_drawer: the profile ImageView, the line Views, the
 * nav entries and the tv TextViews. It has bind but no inflate, so it is made only from a view
 * already in a tree, as ActivityMainBinding does with nav_drawer. Every lookup runs once in the
 * constructor, and the fields never change afterward.
 */
package com.zalteto.vendorstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.zalteto.vendorstore.R;

/**
 * View binding of layout/layout_drawer.xml, written as the generator would write it.
 */
public final class LayoutDrawerBinding {
    /**
     * Kept so that getRoot returns the same view bind received.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView imageProfile;

    /**
     * The line fields are typed only as View, so nothing beyond View methods such as setVisibility
     * is available without a cast.
     */
    @NonNull
    public final View line0;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final View line7;

    @NonNull
    public final View line8;

    @NonNull
    public final View line9;

    /**
     * The nav entries mix TextView and LinearLayout. Both take setOnClickListener as Views, but
     * changing a tag in the XML means changing the field type too, or the assignment in the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final TextView navAbout;

    @NonNull
    public final TextView navCondition;

    @NonNull
    public final LinearLayout navContact;

    @NonNull
    public final LinearLayout navHome;

    @NonNull
    public final TextView navLogout;

    @NonNull
    public final TextView navMasseg;

    @NonNull
    public final LinearLayout navNotify;

    @NonNull
    public final LinearLayout navOrders;

    @NonNull
    public final TextView navPrivecy;

    @NonNull
    public final LinearLayout navProducts;

    @NonNull
    public final LinearLayout navQuestions;

    @NonNull
    public final TextView navSupport;

    @NonNull
    public final LinearLayout navWallet;

    @NonNull
    public final TextView navWhats;

    /**
     * The Num fields are plain TextViews, so string counters such as those in VendorData can go in
     * through setText without conversion.
     */
    @NonNull
    public final TextView tvChatNum;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvNotify;

    @NonNull
    public final TextView tvNotifyNum;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvOrders;

    @NonNull
    public final TextView tvProductNum;

    @NonNull
    public final TextView tvProducts;

    @NonNull
    public final TextView tvQuestions;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvWallet;

    @NonNull
    public final TextView tvWalletNum;

    private LayoutDrawerBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        imageProfile = rootView.findViewById(R.id.image_profile);
        line0 = rootView.findViewById(R.id.line0);
        line1 = rootView.findViewById(R.id.line1);
        line2 = rootView.findViewById(R.id.line2);
        line3 = rootView.findViewById(R.id.line3);
        line4 = rootView.findViewById(R.id.line4);
        line5 = rootView.findViewById(R.id.line5);
        line7 = rootView.findViewById(R.id.line7);
        line8 = rootView.findViewById(R.id.line8);
        line9 = rootView.findViewById(R.id.line9);
        navAbout = rootView.findViewById(R.id.nav_about);
        navCondition = rootView.findViewById(R.id.nav_condition);
        navContact = rootView.findViewById(R.id.nav_contact);
        navHome = rootView.findViewById(R.id.nav_home);
        navLogout = rootView.findViewById(R.id.nav_logout);
        navMasseg = rootView.findViewById(R.id.nav_masseg);
        navNotify = rootView.findViewById(R.id.nav_notify);
        navOrders = rootView.findViewById(R.id.nav_orders);
        navPrivecy = rootView.findViewById(R.id.nav_privecy);
        navProducts = rootView.findViewById(R.id.nav_products);
        navQuestions = rootView.findViewById(R.id.nav_questions);
        navSupport = rootView.findViewById(R.id.nav_support);
        navWallet = rootView.findViewById(R.id.nav_wallet);
        navWhats = rootView.findViewById(R.id.nav_whats);
        tvChatNum = rootView.findViewById(R.id.tv_chat_num);
        tvContact = rootView.findViewById(R.id.tv_contact);
        tvHome = rootView.findViewById(R.id.tv_home);
        tvNotify = rootView.findViewById(R.id.tv_notify);
        tvNotifyNum = rootView.findViewById(R.id.tv_notify_num);
        tvOrderNum = rootView.findViewById(R.id.tv_order_num);
        tvOrders = rootView.findViewById(R.id.tv_orders);
        tvProductNum = rootView.findViewById(R.id.tv_product_num);
        tvProducts = rootView.findViewById(R.id.tv_products);
        tvQuestions = rootView.findViewById(R.id.tv_questions);
        tvUsername = rootView.findViewById(R.id.tv_username);
        tvWallet = rootView.findViewById(R.id.tv_wallet);
        tvWalletNum = rootView.findViewById(R.id.tv_wallet_num);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawerBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view isn't a ScrollView, and a null rootView fails at
        // the first findViewById.
        return new LayoutDrawerBinding((ScrollView) rootView);
    }
}
