/*
 * Shows dialog_loading in a dialog that neither Back nor a touch outside dismisses, so whatever
 * shows it must call dismiss on every outcome.
 */
package com.zalteto.vendorstore.Utils;

import android.app.Dialog;
import android.content.Context;

import com.zalteto.vendorstore.R;

/**
 * The loading dialog shown while a request runs; it can't be cancelled by the user.
 */
public class CustomDialogLoading extends Dialog {
    public CustomDialogLoading(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
