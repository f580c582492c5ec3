/*
 * Binds the item_video_list_search layout: inflate builds the view tree, and bind resolves seven
 * child views into final fields. These are two buttons, two image views, two containers and a text
 * view. An instance exists only after every lookup succeeds and the root casts to LinearLayout, so
 * code holding one can use any field without a null check.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class ItemVideoListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnActionDisabled;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final RelativeLayout rlUp;

  @NonNull
  public final TextView tvnName;

  /**
   * Private, so bind is the only source of instances; it stores the views exactly as bind found
   * them.
   */
  private ItemVideoListSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnActionDisabled, @NonNull ImageView imvDelete,
      @NonNull ImageView imvThumbnail, @NonNull LinearLayout llDown, @NonNull RelativeLayout rlUp,
      @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionDisabled = btnActionDisabled;
    this.imvDelete = imvDelete;
    this.imvThumbnail = imvThumbnail;
    this.llDown = llDown;
    this.rlUp = rlUp;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result has no parent and no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here even when attachToParent is true, so the return value is the item
    // root rather than parent; the optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.item_video_list_search, parent, false);
    // Needs a non-null parent when true; a null parent with attach requested fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnAction;
      // Lookups run in field order and stop at the first null. If both imvDelete and tvnName were
      // absent, the break at imvDelete fires first and the message names it.
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionDisabled;
      Button btnActionDisabled = rootView.findViewById(id);
      if (btnActionDisabled == null) {
        break missingId;
      }

      id = R.id.imvDelete;
      ImageView imvDelete = rootView.findViewById(id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.rlUp;
      RelativeLayout rlUp = rootView.findViewById(id);
      if (rlUp == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      return new ItemVideoListSearchBinding((LinearLayout) rootView, btnAction, btnActionDisabled,
          imvDelete, imvThumbnail, llDown, rlUp, tvnName);
    }
    // id keeps the value set just before the failed lookup, which getResourceName resolves to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
