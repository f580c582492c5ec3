/*
 * Download list callbacks: a click or a delete request for the item at a position.
 */
package com.cybelio.metoo.listener;

public interface AdapterDownloadActionListener {
    void onItemClickListener(int position);
    void onItemDeleteClickListener(int position);
}
