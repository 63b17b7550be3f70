/*
 * Shows fragment_notification, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class NotificationFragment extends Fragment {
    public NotificationFragment() {
        super(R.layout.fragment_notification);
    }
}
