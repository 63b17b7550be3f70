/*
 * Shows fragment_common_questions, which the Fragment layout constructor inflates in the default
 * onCreateView.
 */
package com.zalteto.vendorstore.Fragment;

import androidx.fragment.app.Fragment;

import com.zalteto.vendorstore.R;

public class CommonQuestionsFragment extends Fragment {
    public CommonQuestionsFragment() {
        super(R.layout.fragment_common_questions);
    }
}
