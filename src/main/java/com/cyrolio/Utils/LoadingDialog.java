/*
 * Shows a full-screen loading dialog built from dialog_loading with the CustomProgressDialog
 * style. It keeps one static reference so any caller can close it later through
 * cancelDialogForLoading. The stored dialog, and with it its Activity, stays referenced until it
 * is cancelled.
 */
package com.cyrolio.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyrolio.R;

public class LoadingDialog {

    private static Dialog mLoadingDialog;


    /**
     * Always builds and shows a new dialog with the given cancelability, whether or not one is
     * already shown. Touching outside never closes it.
     */
    public static Dialog showDialogForLoading(Activity activity, String msg, boolean isCanCancel) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        // The old dialog has to be dismissed before its reference is replaced, or it would stay on
        // screen with nothing left to close it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(isCanCancel);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * Reuses the stored dialog while it is showing, and only shows it when it is newly created. The
     * back key can cancel it, but touching outside cannot.
     */
    public static Dialog showDialogForLoading(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mLoadingDialog.show();
        }
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        // Calls cancel rather than dismiss, so any cancel listener set on the returned dialog also
        // runs. Clearing the field makes the next showDialogForLoading(Activity) build a fresh
        // dialog. The method does nothing when no dialog is stored.
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }
}
