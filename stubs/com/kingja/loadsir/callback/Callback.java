package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for LoadSir's Callback (LoadSir is not served by any registry here): one state of a
 * registered view, shown by the layout that onCreateView names.
 */
public abstract class Callback {

    protected abstract int onCreateView();

    public View getView(Context context) {
        return View.inflate(context, onCreateView(), null);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
