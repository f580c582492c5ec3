/*
 * Builds a home screen with a swipeable tab pager whose pages come from TabSetting.HOME_1, plus a
 * header bar with a title, a menu icon and a search icon. The page to open first is stored by
 * newInstance and applied in onInitView. That happens once the pages exist and the index has been
 * checked against the tab count. Each page selection updates the header title from the page's
 * title. It also shows the search icon only on the page titled with the menu_search string.
 * Activity results that reach this fragment are passed on to its child fragments, which include
 * the pager pages.
 */
package com.cybelio.metoo.fragment.home_slide;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cybelio.coreapp.widget.CybelioHackyViewPager;
import com.cybelio.metoo.R;
import com.cybelio.metoo.activity.LookingActivity;
import com.cybelio.metoo.app.TabSetting;
import com.cybelio.metoo.base.BaseAppSlideFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class HomeFragment_1 extends BaseAppSlideFragment {
    public static final String TAG = "HomeFragment_1";
    private TextView tvnHeaderTitle;

    public ImageView imvHeaderMenu;
    public ImageView imvHeaderSearch;

    private CybelioHackyViewPager viewpager;
    private SmartTabLayout viewpagerTab;

    private FragmentPagerItemAdapter adapter;

    /**
     * Index of the page to show first. newInstance sets it before the view exists, and onInitView
     * reads it; values at or above the tab count are reset to 0 there.
     */
    private int indexActivated;

    public static HomeFragment_1 newInstance() {
        return newInstance(0);
    }

    public static HomeFragment_1 newInstance(int indexToActive) {
        HomeFragment_1 fragment = new HomeFragment_1();
        fragment.indexActivated = indexToActive;
        return fragment;
    }

    public String getTagText() {
        return TAG;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_app;
    }

    @Override
    public void onInitView() {
        viewpager = _rootView.findViewById(R.id.viewpager);
        viewpagerTab = _rootView.findViewById(R.id.viewpagertab);

        tvnHeaderTitle = _rootView.findViewById(R.id.tvnHeaderTitle);
        imvHeaderMenu = _rootView.findViewById(R.id.imvHeaderMenu);
        imvHeaderSearch = _rootView.findViewById(R.id.imvHeaderSearch);

        TabSetting.HOME_1.setup(viewpagerTab);

        // One page per entry of HOME_1.tabs(), in array order, so an entry's position in the array
        // is its pager index and the index indexActivated refers to.
        FragmentPagerItems pages = new FragmentPagerItems(mContext);
        for (int tab : TabSetting.HOME_1.tabs()) {
            pages.add(TabSetting.HOME_1.getFragmentPagerItem(mContext, tab));
        }

        // Example: with three tabs, newInstance(5) gives 5 >= 3, so the first page opens instead.
        if (indexActivated >= TabSetting.HOME_1.tabs().length) {
            indexActivated = 0;
        }

        // The pages are created through this fragment's child fragment manager, which is why
        // onActivityResult below can reach them via getChildFragmentManager().
        adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        viewpager.setAdapter(adapter);
        viewpagerTab.setViewPager(viewpager);
        viewpager.setLocked(false);
        viewpager.setCurrentItem(indexActivated);

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The search icon is tied to the page by comparing its displayed title with the
                // menu_search string, not by position; renaming either text hides the icon.
                if(pages.get(i).getTitle().equals(getActivity().getResources().getString(R.string.menu_search))){
                    imvHeaderSearch.setVisibility(View.VISIBLE);
                }else{
                    imvHeaderSearch.setVisibility(View.GONE);
                }
                updateHeaderTitle(pages.get(i).getTitle().toString());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        // The listener is registered on the SmartTabLayout, which forwards the pager's page events
        // to it.
        viewpagerTab.setOnPageChangeListener(pageChangeListener);
        // The opening tab was chosen before the listener was set, so its header is set here.
        pageChangeListener.onPageSelected(viewpager.getCurrentItem());

        imvHeaderMenu.setOnClickListener(new View.OnClickListener(
        ) {
            @Override
            public void onClick(View v) {
                doShowMenu();
            }
        });

        imvHeaderSearch.setOnClickListener(new View.OnClickListener(
        ) {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( getContext(), LookingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment gets the same result, whichever one started the request.
        for (Fragment f:getChildFragmentManager().getFragments()){
            f.onActivityResult(requestCode,resultCode,data);
        }
    }

    void doShowMenu() {
        super.mAppActivity.toggleDrawer();
    }

    //This method to update header title of site when selected a tab
    void updateHeaderTitle(String title) {
        // A null or empty page title falls back to the app name.
        String htitle = TextUtils.isEmpty(title) ? getString(R.string.app_name) : title;
        tvnHeaderTitle.setText(htitle);
    }

}
