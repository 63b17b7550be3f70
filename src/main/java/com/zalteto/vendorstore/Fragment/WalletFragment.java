/*
 * Shows fragment_wallet, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class WalletFragment extends Fragment {
    public WalletFragment() {
        super(R.layout.fragment_wallet);
    }
}
