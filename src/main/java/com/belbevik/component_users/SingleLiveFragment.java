/*
 * Shows the LiveType passed as the "type" argument as centred text, in a bare TextView built in
 * code with no layout.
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
 * A page of my lives of one LiveType, given as the "type" argument.
 */
public class SingleLiveFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // requireArguments throws when the fragment has no arguments. String.valueOf turns a
        // missing "type" into "null" and an enum into its name, e.g. PORTRAIT.
        view.setText(String.valueOf(requireArguments().getSerializable("type")));
        return view;
    }
}
