/*
 * Holds typed references to eight child views of the item_video_list_search_horizontal layout: two
 * buttons, two image views, a LinearLayout, a RelativeLayout and two text views. inflate creates
 * the tree and hands its root to bind, which finds each child by ID and casts the root to
 * LinearLayout. Any failure throws before construction, so no instance has a null field.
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

public final class ItemVideoListSearchHorizontalBinding implements ViewBinding {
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
  public final TextView tvNotFinded;

  @NonNull
  public final TextView tvnName;

  /**
   * Private; bind alone calls it, after every argument has been found non-null.
   */
  private ItemVideoListSearchHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnActionDisabled, @NonNull ImageView imvDelete,
      @NonNull ImageView imvThumbnail, @NonNull LinearLayout llDown, @NonNull RelativeLayout rlUp,
      @NonNull TextView tvNotFinded, @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionDisabled = btnActionDisabled;
    this.imvDelete = imvDelete;
    this.imvThumbnail = imvThumbnail;
    this.llDown = llDown;
    this.rlUp = rlUp;
    this.tvNotFinded = tvNotFinded;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListSearchHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListSearchHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the inflated root. The attachToParent
    // flag is honoured afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_list_search_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListSearchHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups follow field order, and each break leaves id at the failing ID.
      id = R.id.btnAction;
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

      // tvNotFinded is checked before tvnName, so if both are missing only tvNotFinded appears in
      // the exception message.
      id = R.id.tvNotFinded;
      TextView tvNotFinded = rootView.findViewById(id);
      if (tvNotFinded == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass; a root that is not a LinearLayout then
      // throws ClassCastException rather than the missing-view error.
      return new ItemVideoListSearchHorizontalBinding((LinearLayout) rootView, btnAction,
          btnActionDisabled, imvDelete, imvThumbnail, llDown, rlUp, tvNotFinded, tvnName);
    }
    // getResourceName maps the failing int ID to its package:type/name form so the message can
    // name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
