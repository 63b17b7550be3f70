/*
 * Shows fragment_about, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class AboutFragment extends Fragment {
    public AboutFragment() {
        super(R.layout.fragment_about);
    }
}
