/*
 * Activity that places HomeFragment_1 in a container inside a navigation drawer layout and opens
 * or closes the drawer on request. A back press closes an open drawer before falling back to the
 * base behaviour. When the genre dialog's positive button is clicked, the chosen genre id is
 * passed down to the first AppChannelsFragment found among the home fragment's child fragments.
 */
package com.cybelio.metoo.activity;

import android.os.Bundle;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cybelio.metoo.R;
import com.cybelio.metoo.base.BaseAppSlideActivityInterface;
import com.cybelio.metoo.base.StdActivity;
import com.cybelio.metoo.dialog.GenreCategoryDialogFragment;
import com.cybelio.metoo.fragment.home_slide.HomeFragment_1;
import com.cybelio.metoo.fragment.main_tab.AppChannelsFragment;
import com.cybelio.metoo.manager.CustomerManager;

/*
    This Activity supports a navigation view drawer.
*/
public class AppSlideActivity extends StdActivity implements BaseAppSlideActivityInterface,
        GenreCategoryDialogFragment.GenreCategoryDialogListener {

    protected CustomerManager mCustomerManager;

    public DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_slide);
        mCustomerManager = CustomerManager.getInstance();
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) addFragment(HomeFragment_1.newInstance());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.id.container;
    }


    @Override
    public void onBackPressed() {
        // The drawer is looked up on each call and the public field is overwritten, so the field
        // only holds the drawer once this or toggleDrawer has run.
        drawerLayout = findViewById(R.id.drawer_layout);
        // isDrawerVisible is also true while the drawer is only partly open, so a back press
        // during a slide closes it.
        if (drawerLayout.isDrawerVisible(Gravity.START)){
            drawerLayout.closeDrawer(Gravity.START);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void toggleDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerVisible(Gravity.START)){
            drawerLayout.closeDrawer(Gravity.START);
        }
        else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }


    @Override
    public void onGenreCategoryDialogPositiveClick(int genreId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Assumes the home fragment was added under this tag; if it was not, homeFragment is null
        // and the next line throws.
        HomeFragment_1 homeFragment = (HomeFragment_1) fragmentManager.findFragmentByTag("HomeFragment_1");
        FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
        AppChannelsFragment appChannelsFragment = null;
        for(int i=0; i< childFragmentManager.getFragments().size(); i++){
            // A child fragment of another type makes the cast throw, and the empty catch skips it.
            // Only the first AppChannelsFragment found gets the genre, because the loop then
            // breaks.
            try{
                appChannelsFragment = (AppChannelsFragment) childFragmentManager.getFragments().get(i);
            }catch(Exception e){

            }
            if(appChannelsFragment!= null){
                appChannelsFragment.selectGenres(genreId);
                break;
            }
        }
    }

    @Override
    public void onGenreCategoryDialogNegativeClick(DialogFragment dialog) {
        // User touched the dialog's negative button
    }
}
