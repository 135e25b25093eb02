/*
 * Bottom dialog built in code: a full-width row with an input field and a send button, pinned to
 * the bottom of the window. A tap on send trims the text, passes any non-empty text to the
 * listener, clears the field and closes the dialog. Every close, by send or any other way, also
 * calls the listener's dismiss.
 */
package com.cyrolio.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Comment input at the bottom of the screen; 发送 sends the text typed.
 */
public class InputTextMsgDialog extends Dialog {
    /**
     * Receives sent text and close notices; it is set through setmOnTextSendListener.
     */
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {

        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        EditText etInput = new EditText(context);
        etInput.setHint("说点什么吧...");
        Button btnSend = new Button(context);
        btnSend.setText("发送");
        // Width 0 with weight 1 lets the input take all the width the button leaves.
        layout.addView(etInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(btnSend);
        setContentView(layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        btnSend.setOnClickListener(v -> {
            String msg = etInput.getText().toString().trim();
            // The text is trimmed first, so input of only spaces is ignored and the dialog stays
            // open.
            if (msg.isEmpty()) {
                return;
            }
            mOnTextSendListener.onTextSend(msg);
            etInput.setText("");
            dismiss();
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Null when no listener has been set; the dialog still closes then.
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }
}
