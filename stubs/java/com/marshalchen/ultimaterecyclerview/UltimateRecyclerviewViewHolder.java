// Stand-in for UltimateRecyclerviewViewHolder (com.marshalchen.ultimaterecyclerview), which is not
// served for androidx: only the members this app calls, written from its callers.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain RecyclerView row holder that the app's adapters extend.
 */
public class UltimateRecyclerviewViewHolder extends RecyclerView.ViewHolder {

    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
