/*
 * Shows fragment_orders with one string argument written into its tv_param TextView. newInstance
 * puts the string in the arguments Bundle, onCreate copies it into mParam1, and onViewCreated
 * writes it to the screen, in that lifecycle order.
 */
package com.zalteto.vendorstore.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class OrdersFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    public OrdersFragment() {
        super(R.layout.fragment_orders);
    }

    public static OrdersFragment newInstance(String param1) {
        // Arguments, unlike constructor parameters, survive when the system recreates the fragment
        // through its no-argument constructor.
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, as when built with new OrdersFragment(), mParam1 stays null.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_param)).setText(mParam1);
    }
}
