/*
 * Shows the subscription kind, stored as the int "type" argument, as centred text; the
 * one-argument constructor packs it into a Bundle.
 */
package com.belbevik.component_users;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A page of my subscriptions of one kind: 1 视听号, 0 闪电号.
 */
public class SingleSubscribeFragment extends Fragment {

    /**
     * The framework recreates fragments through this no-argument constructor and restores the
     * saved arguments, so the type survives recreation.
     */
    public SingleSubscribeFragment() {
    }

    public SingleSubscribeFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // getInt gives 0 when the arguments lack "type", so such a page shows 0.
        view.setText(String.valueOf(requireArguments().getInt("type")));
        return view;
    }
}
