/*
 * Holds direct references to the avatar image and the three text views of one inflated
 * item_video_comment layout, so callers read them from final fields instead of searching the view
 * tree again. Both inflate overloads load the layout and pass its root to bind. bind looks up each
 * child by id, throws a NullPointerException naming the first id it cannot find, and otherwise
 * builds the holder. bind can also be called on a view inflated elsewhere, provided its root is a
 * LinearLayout.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final TextView tvnContent;

  @NonNull
  public final TextView tvnTime;

  @NonNull
  public final TextView tvnUserName;

  private ItemVideoCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imvAvatar,
      @NonNull TextView tvnContent, @NonNull TextView tvnTime, @NonNull TextView tvnUserName) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.tvnContent = tvnContent;
    this.tvnTime = tvnTime;
    this.tvnUserName = tvnUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout's own root, not the parent, which is the view
    // bind must receive; a non-null parent still lends the root matching layout parameters.
    View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if tvnContent and tvnTime were both absent the exception
      // would name only tvnContent.
      id = R.id.imvAvatar;
      CircleImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tvnContent;
      TextView tvnContent = rootView.findViewById(id);
      if (tvnContent == null) {
        break missingId;
      }

      id = R.id.tvnTime;
      TextView tvnTime = rootView.findViewById(id);
      if (tvnTime == null) {
        break missingId;
      }

      id = R.id.tvnUserName;
      TextView tvnUserName = rootView.findViewById(id);
      if (tvnUserName == null) {
        break missingId;
      }

      return new ItemVideoCommentBinding((LinearLayout) rootView, imvAvatar, tvnContent, tvnTime,
          tvnUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
