/*
 * Shows fragment_privecy_policy, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class PrivecyPolicyFragment extends Fragment {
    public PrivecyPolicyFragment() {
        super(R.layout.fragment_privecy_policy);
    }
}
