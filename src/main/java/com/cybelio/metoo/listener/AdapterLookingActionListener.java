/*
 * Reports which search result was clicked, passing its SearchModel.
 */
package com.cybelio.metoo.listener;

import com.cybelio.metoo.model.SearchModel;

public interface AdapterLookingActionListener {
    void onItemClickListener(SearchModel searchModel);
}
