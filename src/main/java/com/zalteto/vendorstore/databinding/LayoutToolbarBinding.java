/*
 * Holds the inflated toolbar layout's root LinearLayout and the child views the screens need: the
 * search field, the back and profile images, the chat area, the Toolbar and the name text. bind
 * wraps an already inflated root, and each view is looked up once by id, so callers read the
 * public fields instead of calling findViewById again.
 */
package com.zalteto.vendorstore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.zalteto.vendorstore.R;

/**
 * View binding of layout/layout_toolbar.xml, written as the generator would write it.
 */
public final class LayoutToolbarBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final LinearLayout linearChat;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvName;

    private LayoutToolbarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        edSearch = rootView.findViewById(R.id.ed_search);
        imgBack = rootView.findViewById(R.id.img_back);
        imgProfile = rootView.findViewById(R.id.img_profile);
        linearChat = rootView.findViewById(R.id.linear_chat);
        toolbar = rootView.findViewById(R.id.toolbar);
        tvName = rootView.findViewById(R.id.tv_name);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        // bind does no inflating itself, and the root it gets must be the LinearLayout at the top
        // of the layout, or the cast throws ClassCastException.
        return new LayoutToolbarBinding((LinearLayout) rootView);
    }
}
