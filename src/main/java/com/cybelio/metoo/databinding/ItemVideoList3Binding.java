/*
 * Holds typed references to the root and eight child views of the item_video_list_3 layout, so
 * callers reach them without repeated findViewById calls. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks every child and the root's type before the private
 * constructor runs, so each public field is non-null in any instance. All references point into
 * the one hierarchy returned by getRoot.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final TextView tvnCategory;

  @NonNull
  public final TextView tvnCreateAt;

  @NonNull
  public final TextView tvnFullName;

  @NonNull
  public final TextView tvnName;

  @NonNull
  public final TextView tvnTime;

  @NonNull
  public final TextView tvnView;

  /**
   * Reachable only from bind, which has already rejected null views; the constructor itself checks
   * nothing.
   */
  private ItemVideoList3Binding(@NonNull LinearLayout rootView, @NonNull CircleImageView imvAvatar,
      @NonNull ImageView imvThumbnail, @NonNull TextView tvnCategory,
      @NonNull TextView tvnCreateAt, @NonNull TextView tvnFullName, @NonNull TextView tvnName,
      @NonNull TextView tvnTime, @NonNull TextView tvnView) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.imvThumbnail = imvThumbnail;
    this.tvnCategory = tvnCategory;
    this.tvnCreateAt = tvnCreateAt;
    this.tvnFullName = tvnFullName;
    this.tvnName = tvnName;
    this.tvnTime = tvnTime;
    this.tvnView = tvnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoList3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the call still
    // returns the inflated item root. Attaching here would return the parent instead, and bind
    // would then receive the wrong view.
    View root = inflater.inflate(R.layout.item_video_list_3, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoList3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imvAvatar;
      CircleImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.tvnCategory;
      TextView tvnCategory = rootView.findViewById(id);
      if (tvnCategory == null) {
        break missingId;
      }

      id = R.id.tvnCreateAt;
      TextView tvnCreateAt = rootView.findViewById(id);
      if (tvnCreateAt == null) {
        break missingId;
      }

      id = R.id.tvnFullName;
      TextView tvnFullName = rootView.findViewById(id);
      if (tvnFullName == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      id = R.id.tvnTime;
      TextView tvnTime = rootView.findViewById(id);
      if (tvnTime == null) {
        break missingId;
      }

      id = R.id.tvnView;
      TextView tvnView = rootView.findViewById(id);
      if (tvnView == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException
      // even when all eight children were found.
      return new ItemVideoList3Binding((LinearLayout) rootView, imvAvatar, imvThumbnail,
          tvnCategory, tvnCreateAt, tvnFullName, tvnName, tvnTime, tvnView);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns that int into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
