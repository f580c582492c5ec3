/*
 * Search list callbacks passing the SearchModel that was clicked or is to be deleted.
 */
package com.cybelio.metoo.listener;

import com.cybelio.metoo.model.SearchModel;

public interface AdapterSearchActionListener {
    void onItemClickListener(SearchModel searchModel);
    void onItemDeleteClickListener(SearchModel searchModel);
}
