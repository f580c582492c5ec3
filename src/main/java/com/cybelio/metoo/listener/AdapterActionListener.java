/*
 * Reports a click on an adapter item by its position, with an extra object.
 */
package com.cybelio.metoo.listener;

public interface AdapterActionListener {
    void onItemClickListener(int position, Object view);
}
