/*
 * Runs a five-page intro in a ViewPager driven by one button. The pager adapter inflates each
 * layout of PAGES on demand, a page listener relabels the button on the last page, and the
 * button's click either moves one page on or leaves for home or login. The adapter, the listener
 * and the click all read PAGES.length, so adding a layout to the array is all a new page needs.
 */
package com.cybelio.metoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cybelio.metoo.R;
import com.cybelio.metoo.manager.CustomerManager;

/**
 * The intro shown on the first open: five pages, then on to home when logged in, else to login.
 */
public class IntroActivity extends AppCompatActivity {
    /**
     * Array order is page order; index 0 shows first.
     */
    private static final int[] PAGES = {R.layout.screen_intro_1, R.layout.screen_intro_2,
            R.layout.screen_intro_3, R.layout.screen_intro_4, R.layout.screen_intro_5};

    private ViewPager viewpager;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        viewpager = findViewById(R.id.viewpager);
        btnNext = findViewById(R.id.btnNext);

        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // This holds because instantiateItem returns the page view itself as the page's
                // key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflating against the container gives the page its layout params without
                // attaching it, so the next line adds it by hand.
                View page = LayoutInflater.from(container.getContext()).inflate(PAGES[position], container, false);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With five pages only index 4 shows the start label; swiping back from it
                // restores the next label.
                btnNext.setText(position == PAGES.length - 1 ? R.string.intro_start : R.string.intro_next);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: on index 3 a click moves to 4, whose selection relabels the button; a
                // click on 4 ends the intro.
                if (viewpager.getCurrentItem() < PAGES.length - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {
                    doFinishIntro();
                }
            }
        });
    }

    void doFinishIntro() {
        Class<?> next = CustomerManager.getInstance().isLogin() ? AppSlideActivity.class : LoginActivity.class;
        startActivity(new Intent(this, next));
        // Finishing takes the intro off the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
