package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

/**
 * Stand-in for LoadSir's LoadService: the registered view is wrapped in a frame that takes its place;
 * a callback's view stands there instead of it until showSuccess() brings it back.
 */
public class LoadService {

    private final View target;
    private final FrameLayout frame;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        frame = new FrameLayout(target.getContext());
        frame.addView(target, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parent.addView(frame, index, params);
    }

    /**
     * A class that was never registered only clears any shown callback and leaves the target in
     * view here, where LoadSir throws IllegalArgumentException.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        showSuccess();
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                View view = callback.getView(frame.getContext());
                view.setOnClickListener(onReloadListener::onReload);
                target.setVisibility(View.GONE);
                frame.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public void showSuccess() {
        frame.removeViews(1, frame.getChildCount() - 1);
        target.setVisibility(View.VISIBLE);
    }
}
