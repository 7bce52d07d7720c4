/*
 * A dialog holding only a ProgressBar. createDialog is the only way to build one, and close
 * dismisses it.
 */
package com.belbevik.core.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while the app waits for the backend.
 */
public class ProgressDialog extends Dialog {

    private ProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public static ProgressDialog createDialog(Context context) {
        return new ProgressDialog(context);
    }

    public void close() {
        dismiss();
    }
}
