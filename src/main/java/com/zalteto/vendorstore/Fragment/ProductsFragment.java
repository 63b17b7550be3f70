/*
 * Shows fragment_products, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class ProductsFragment extends Fragment {
    public ProductsFragment() {
        super(R.layout.fragment_products);
    }
}
