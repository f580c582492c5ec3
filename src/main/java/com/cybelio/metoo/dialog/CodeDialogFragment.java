/*
 * Builds an alert dialog around a number-only text field. Its OK button looks up the LoginFragment
 * by tag in the parent fragment manager and passes the typed code to doLoginDoubleAuth; cancel
 * just closes the dialog.
 */
package com.cybelio.metoo.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cybelio.metoo.R;
import com.cybelio.metoo.fragment.customer.LoginFragment;

/**
 * Asks for the two-factor code and hands it to the LoginFragment of the same screen.
 */
public class CodeDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText edtCode = new EditText(getActivity());
        edtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtCode.setHint(R.string.code_title);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.code_title)
                .setMessage(R.string.code_message)
                .setView(edtCode)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fragment is looked up at click time rather than held, so a login
                        // fragment recreated since the dialog opened is still found; when none is
                        // there the code is dropped.
                        LoginFragment loginFragment = (LoginFragment) getParentFragmentManager().findFragmentByTag(LoginFragment.TAG);
                        if (loginFragment != null) {
                            loginFragment.doLoginDoubleAuth(edtCode.getText().toString());
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
