/*
 * Shows fragment_terms, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class TermsFragment extends Fragment {
    public TermsFragment() {
        super(R.layout.fragment_terms);
    }
}
