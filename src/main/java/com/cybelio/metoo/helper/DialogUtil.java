/*
 * Shows modal dialogs titled with the app name. showMessageBox gives a single OK button.
 * showLoading returns the ProgressDialog it shows, and the caller keeps it and later passes it to
 * hideLoading.
 */
package com.cybelio.metoo.helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cybelio.metoo.R;

/**
 * Message boxes and the loading dialog. The context must be an activity.
 */
public class DialogUtil {

    public static void showMessageBox(Context context, String message) {
        // Cancelable and without a listener, so OK or back only closes the box.
        showMessageBox(context, message, true, null);
    }

    /**
     * Shows the message with an OK button that calls okListener, if any.
     */
    public static void showMessageBox(Context context, String message, boolean cancelable, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, okListener)
                .show();
    }

    public static ProgressDialog showLoading(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Back cannot dismiss the loading dialog, so every showLoading must be paired with a
        // hideLoading.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void hideLoading(ProgressDialog dialog) {
        // This guard lets hideLoading take null or a dialog that is already closed, so a second
        // call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
