package com.cybelio.metoo.base;

/**
 * A page of a tab pager; each page is tagged by its class name.
 */
public abstract class BaseAppTabFragment extends StdFragment {

    @Override
    public String getTagText() {
        return getClass().getSimpleName();
    }
}
