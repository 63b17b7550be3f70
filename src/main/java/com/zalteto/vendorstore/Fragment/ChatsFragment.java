/*
 * Shows fragment_chats, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class ChatsFragment extends Fragment {
    public ChatsFragment() {
        super(R.layout.fragment_chats);
    }
}
