/*
 * Registered with LoadSir in BaseApp.onCreate; its view is inflated from layout_error.
 */
package com.belbevik.core.callback;

import com.belbevik.core.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir's error state: says that loading failed.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
