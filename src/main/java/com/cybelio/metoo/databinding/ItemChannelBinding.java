/*
 * Binds the item_channel layout, a LinearLayout root with an icon image, an inner linear_item
 * layout and a name text, to typed fields. inflate builds the tree and hands it to bind, which
 * resolves the three ids in order and throws on the first one findViewById cannot find.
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

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvIcon;

  /**
   * Looked up by the id linear_item, unlike the root, which is taken from the view passed to bind.
   */
  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView tvnName;

  private ItemChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvIcon,
      @NonNull LinearLayout linearItem, @NonNull TextView tvnName) {
    this.rootView = rootView;
    this.imvIcon = imvIcon;
    this.linearItem = linearItem;
    this.tvnName = tvnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent supplying layout params; attachToParent true
    // then adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imvIcon;
      ImageView imvIcon = rootView.findViewById(id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.linear_item;
      LinearLayout linearItem = rootView.findViewById(id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.tvnName;
      TextView tvnName = rootView.findViewById(id);
      if (tvnName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ItemChannelBinding((LinearLayout) rootView, imvIcon, linearItem, tvnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
