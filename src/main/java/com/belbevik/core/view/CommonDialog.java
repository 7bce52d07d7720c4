/*
 * A yes/no dialog that reports both buttons and every close to one listener. onCreate reads the
 * title and the listener, so set both through the chained setters before show.
 */
package com.belbevik.core.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.belbevik.core.R;

/**
 * A question with 取消 and 确定. 取消 closes the dialog; 确定 leaves closing to the listener.
 */
public class CommonDialog extends Dialog {

    private String title;

    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
        // Fires on every close, including the one after the negative button, so a 取消 tap reaches
        // the listener twice: onNegativeClick, then onDialogDismiss.
        setOnDismissListener(dialog -> onClickBottomListener.onDialogDismiss());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText(title);
        // No dismiss here, so after 确定 the listener decides whether the dialog stays open.
        findViewById(R.id.btn_positive).setOnClickListener(v -> onClickBottomListener.onPositiveClick());
        findViewById(R.id.btn_negative).setOnClickListener(v -> {
            onClickBottomListener.onNegativeClick();
            dismiss();
        });
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) and fills the text view in
     * onCreate rather than the window title; called after the first show, it changes nothing on
     * screen.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();

        void onDialogDismiss();
    }
}
