/*
 * Fills the drawer from the login type that CustomerManager caches. A VK login shows the profile
 * block with the name and avatar kept in Settings plus the username; any other type shows the
 * login block instead, whose click starts LoginActivity. Exactly one of the two blocks is visible
 * after each call.
 */
package com.cybelio.metoo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybelio.metoo.R;
import com.cybelio.metoo.activity.LoginActivity;
import com.cybelio.metoo.app.AppConstant;
import com.cybelio.metoo.base.StdFragment;
import com.cybelio.metoo.common.Settings;
import com.cybelio.metoo.helper.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The drawer's content: the VK profile when logged in with VK, else an entry that opens login.
 * onInitView() shows the current state again, so callers refresh the menu with it.
 */
public class SlideMenuFragment extends StdFragment {
    public static final String TAG = "SlideMenuFragment";

    @Override
    public int getLayout() {
        return R.layout.fragment_slide_menu;
    }

    @Override
    public String getTagText() {
        return TAG;
    }

    @Override
    public void onInitView() {
        RelativeLayout relativeProfile = _rootView.findViewById(R.id.relativeProfile);
        RelativeLayout relativeLogin = _rootView.findViewById(R.id.relativeLogin);

        // Only VK_LOGIN counts here; an unauth account still sees the login entry.
        if (mCustomerManager.getLoginCacheType() == AppConstant.LOGIN_TYPE.VK_LOGIN) {
            relativeProfile.setVisibility(View.VISIBLE);
            relativeLogin.setVisibility(View.GONE);
            TextView tvnName = _rootView.findViewById(R.id.tvn_customer_name);
            // First and last name, joined by one space.
            tvnName.setText(Settings.INSTANCE.getUserVkFirstName() + " " + Settings.INSTANCE.getUserVkLastName());
            TextView tvnLogin = _rootView.findViewById(R.id.tvn_customer_email);
            // This line shows the username held by CustomerManager.
            tvnLogin.setText(mCustomerManager.getUsername());
            ImageView imvAvatar = _rootView.findViewById(R.id.imvAvatar);
            // Loads the avatar URL asynchronously, using ImageUtil's default display options.
            ImageLoader.getInstance().displayImage(Settings.INSTANCE.getUserVkImgUrl(), imvAvatar, ImageUtil.optionsImageDefault);
        } else {
            relativeProfile.setVisibility(View.GONE);
            relativeLogin.setVisibility(View.VISIBLE);
            // Set again on every call in this branch, replacing any earlier listener.
            relativeLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext comes from onAttach, so this needs the fragment attached.
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            });
        }
    }
}
