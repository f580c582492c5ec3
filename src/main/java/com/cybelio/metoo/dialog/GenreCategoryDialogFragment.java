/*
 * Shows genre names as a list dialog. The activity fills it through setData before it is shown; a
 * tapped row's index picks the matching id, which goes to the host activity through
 * GenreCategoryDialogListener. Cancel reports the dialog itself, so the activity can act on it.
 */
package com.cybelio.metoo.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cybelio.metoo.R;

import java.util.ArrayList;

/**
 * Lists the genres by name; a pick hands that genre's id to the activity.
 */
public class GenreCategoryDialogFragment extends DialogFragment {

    /**
     * Implemented by the activity that shows the dialog.
     */
    public interface GenreCategoryDialogListener {
        void onGenreCategoryDialogPositiveClick(int id);

        void onGenreCategoryDialogNegativeClick(DialogFragment dialog);
    }

    private GenreCategoryDialogListener listener;
    private ArrayList<String> names = new ArrayList<>();
    /**
     * Empty by default, so a dialog shown without setData lists nothing.
     */
    private ArrayList<String> ids = new ArrayList<>();

    /**
     * The name at index i belongs to the id at index i.
     */
    public void setData(ArrayList<String> names, ArrayList<String> ids) {
        // The lists are kept as given and must be set before onCreateDialog runs, since the items
        // are read there.
        this.names = names;
        this.ids = ids;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or this cast throws when the dialog
        // attaches.
        listener = (GenreCategoryDialogListener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.genre_title)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, e.g. names [Drama, Comedy] with ids ["7", "12"]:
                        // tapping Comedy gives which 1 and id 12. The id text must parse as an
                        // int.
                        listener.onGenreCategoryDialogPositiveClick(Integer.parseInt(ids.get(which)));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onGenreCategoryDialogNegativeClick(GenreCategoryDialogFragment.this);
                    }
                })
                .create();
    }
}
