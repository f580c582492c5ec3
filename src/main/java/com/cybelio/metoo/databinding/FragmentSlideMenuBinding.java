/*
 * Gives typed access to the slide-menu layout's LinearLayout root and its seven required child
 * views. Callers either use one of the two inflate overloads, which both end in bind, or pass an
 * already inflated tree straight to bind. bind finds every view before the private constructor
 * runs. As a result, a binding object exists only when all seven views were found and the root is
 * a LinearLayout; otherwise the call throws.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.coreapp.widget.CybelioTintableImageView;
import com.cybelio.metoo.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSlideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final CybelioTintableImageView imvSetting;

  @NonNull
  public final RelativeLayout relativeLogin;

  @NonNull
  public final RelativeLayout relativeProfile;

  /**
   * Filled from R.id.tvn_customer_email, whose spelling differs from this field name; the id used
   * in bind, not the field name, decides which view lands here.
   */
  @NonNull
  public final TextView tvnCustomerEmail;

  @NonNull
  public final TextView tvnCustomerName;

  @NonNull
  public final UltimateRecyclerView ultimateRecyclerView;

  private FragmentSlideMenuBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imvAvatar,
      @NonNull CybelioTintableImageView imvSetting, @NonNull RelativeLayout relativeLogin,
      @NonNull RelativeLayout relativeProfile, @NonNull TextView tvnCustomerEmail,
      @NonNull TextView tvnCustomerName, @NonNull UltimateRecyclerView ultimateRecyclerView) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.imvSetting = imvSetting;
    this.relativeLogin = relativeLogin;
    this.relativeProfile = relativeProfile;
    this.tvnCustomerEmail = tvnCustomerEmail;
    this.tvnCustomerName = tvnCustomerName;
    this.ultimateRecyclerView = ultimateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is held back and done by addView below, so both cases share the same bind path.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the first missing view leaves its id in place when
    // the break skips the return and reaches the error path below. Views after it are never
    // checked.
    missingId: {
      id = R.id.imvAvatar;
      CircleImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imvSetting;
      CybelioTintableImageView imvSetting = rootView.findViewById(id);
      if (imvSetting == null) {
        break missingId;
      }

      id = R.id.relativeLogin;
      RelativeLayout relativeLogin = rootView.findViewById(id);
      if (relativeLogin == null) {
        break missingId;
      }

      id = R.id.relativeProfile;
      RelativeLayout relativeProfile = rootView.findViewById(id);
      if (relativeProfile == null) {
        break missingId;
      }

      id = R.id.tvn_customer_email;
      TextView tvnCustomerEmail = rootView.findViewById(id);
      if (tvnCustomerEmail == null) {
        break missingId;
      }

      id = R.id.tvn_customer_name;
      TextView tvnCustomerName = rootView.findViewById(id);
      if (tvnCustomerName == null) {
        break missingId;
      }

      id = R.id.ultimate_recycler_view;
      UltimateRecyclerView ultimateRecyclerView = rootView.findViewById(id);
      if (ultimateRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all seven
      // child views exist.
      return new FragmentSlideMenuBinding((LinearLayout) rootView, imvAvatar, imvSetting,
          relativeLogin, relativeProfile, tvnCustomerEmail, tvnCustomerName, ultimateRecyclerView);
    }
    // Turns the numeric id left by the failed step into its resource name for the message; for
    // example, a missing avatar gives a message ending in id/imvAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
