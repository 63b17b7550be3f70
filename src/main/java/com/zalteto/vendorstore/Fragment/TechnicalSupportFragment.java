/*
 * Shows fragment_technical_support, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class TechnicalSupportFragment extends Fragment {
    public TechnicalSupportFragment() {
        super(R.layout.fragment_technical_support);
    }
}
