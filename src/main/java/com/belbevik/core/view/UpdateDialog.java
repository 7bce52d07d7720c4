/*
 * Builds an AlertDialog from the version, notes and address in an UpdateBean. 以后再说 only closes it,
 * and 立即更新 hands the address to whatever app handles ACTION_VIEW.
 */
package com.belbevik.core.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belbevik.core.bean.UpdateBean;

/**
 * Tells of a newer version and its notes; 立即更新 opens its download address.
 */
public class UpdateDialog extends DialogFragment {

    private final UpdateBean updateBean;

    public UpdateDialog(UpdateBean updateBean) {
        this.updateBean = updateBean;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener on 以后再说 still closes the dialog, since AlertDialog dismisses after any
        // button.
        return new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + updateBean.getVersion())
                .setMessage(updateBean.getContent())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.getUrl()))))
                .create();
    }
}
