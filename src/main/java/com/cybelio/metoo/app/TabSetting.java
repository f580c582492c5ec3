package com.cybelio.metoo.app;

import android.content.Context;

import com.cybelio.metoo.R;
import com.cybelio.metoo.fragment.main_tab.AppChannelsFragment;
import com.cybelio.metoo.fragment.main_tab.HistoryFragment;
import com.cybelio.metoo.fragment.main_tab.SearchFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

/**
 * Tab sets of the pagers. Each tab is named by its title's string resource.
 */
public enum TabSetting {
    HOME_1(new int[]{R.string.menu_channels, R.string.menu_history, R.string.menu_search},
            new Class[]{AppChannelsFragment.class, HistoryFragment.class, SearchFragment.class});

    private final int[] tabs;
    private final Class[] fragments;

    TabSetting(int[] tabs, Class[] fragments) {
        this.tabs = tabs;
        this.fragments = fragments;
    }

    /**
     * The title resources of the tabs, in order.
     */
    public int[] tabs() {
        return tabs;
    }

    /**
     * The tabs share the strip's width.
     */
    public void setup(SmartTabLayout layout) {
        layout.setDistributeEvenly(true);
    }

    /**
     * The page of the tab with this title resource.
     */
    public FragmentPagerItem getFragmentPagerItem(Context context, int tab) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == tab) {
                return FragmentPagerItem.of(context.getString(tab), fragments[i]);
            }
        }
        throw new IllegalArgumentException("No tab " + tab + " in " + name());
    }
}
