/*
 * Binds one inflated item_video_download layout to final fields: its delete button, its thumbnail
 * and trash images, an inner LinearLayout, a SwipeLayout from the ultimaterecyclerview library and
 * two text views. Either inflate overload loads the layout and hands its root to bind. bind
 * resolves the seven children by id in a fixed order, then either throws a NullPointerException
 * naming the first absent one or returns the finished holder. No view is created or changed here
 * beyond inflation and the optional addView.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public final class ItemVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final SwipeLayout recyclerviewSwipe;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final TextView tvnCreateAt;

  @NonNull
  public final TextView tvnName;

  private ItemVideoDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
      @NonNull ImageView imvThumbnail, @NonNull LinearLayout linearItem,
      @NonNull SwipeLayout recyclerviewSwipe, @NonNull ImageView trash,
      @NonNull TextView tvnCreateAt, @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.delete = delete;
    this.imvThumbnail = imvThumbnail;
    this.linearItem = linearItem;
    this.recyclerviewSwipe = recyclerviewSwipe;
    this.trash = trash;
    this.tvnCreateAt = tvnCreateAt;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_download, parent, false);
    // parent is dereferenced only in this branch, so attachToParent must be false whenever parent
    // is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      ImageView imvThumbnail = rootView.findViewById(id);
      if (imvThumbnail == null) {
        break missingId;
      }

      // Field and resource names differ here: linearItem is found through R.id.linear_item, and
      // recyclerviewSwipe below through R.id.recyclerview_swipe.
      id = R.id.linear_item;
      LinearLayout linearItem = rootView.findViewById(id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.recyclerview_swipe;
      SwipeLayout recyclerviewSwipe = rootView.findViewById(id);
      if (recyclerviewSwipe == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = rootView.findViewById(id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.tvnCreateAt;
      TextView tvnCreateAt = rootView.findViewById(id);
      if (tvnCreateAt == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the LinearLayout cast still throws
      // ClassCastException if the given root is some other view type.
      return new ItemVideoDownloadBinding((LinearLayout) rootView, delete, imvThumbnail,
          linearItem, recyclerviewSwipe, trash, tvnCreateAt, tvnName);
    }
    // getResourceName expands the int id into a readable package:type/entry string, ending in
    // id/trash when the trash view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
