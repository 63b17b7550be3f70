/*
 * Shows fragment_settings, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class SettingsFragment extends Fragment {
    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }
}
