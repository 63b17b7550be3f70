/*
 * Swaps the fragment in a container through the activity's support FragmentManager; a context that
 * isn't a FragmentActivity makes the cast throw. commit is asynchronous, and only the back-stack
 * variant lets Back restore the previous fragment, using tag to name the entry.
 */
package com.zalteto.vendorstore.Utils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentUtil {
    public static void replaceFragment(Context context, Fragment fragment, int containerId) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    public static void replaceFragmentWithBackStack(Context context, Fragment fragment, int containerId, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
