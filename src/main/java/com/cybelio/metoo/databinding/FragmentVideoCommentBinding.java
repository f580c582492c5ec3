/*
 * Gives typed access to the video-comment layout: a LinearLayout root with five required views.
 * These are a loading indicator, edtCommentText, imvPostComment, linearLayoutNoComment and an
 * UltimateRecyclerView. Callers inflate through either overload or call bind on an existing tree.
 * bind confirms all five exist before the private constructor stores them, so every field of a
 * returned binding refers to a view that was found.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.coreapp.widget.CybelioTintableImageView;
import com.cybelio.metoo.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentVideoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  @NonNull
  public final EditText edtCommentText;

  @NonNull
  public final CybelioTintableImageView imvPostComment;

  @NonNull
  public final LinearLayout linearLayoutNoComment;

  @NonNull
  public final UltimateRecyclerView ultimateRecyclerView;

  private FragmentVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avloadingIndicatorView, @NonNull EditText edtCommentText,
      @NonNull CybelioTintableImageView imvPostComment,
      @NonNull LinearLayout linearLayoutNoComment, @NonNull UltimateRecyclerView ultimateRecyclerView) {
    this.rootView = rootView;
    this.avloadingIndicatorView = avloadingIndicatorView;
    this.edtCommentText = edtCommentText;
    this.imvPostComment = imvPostComment;
    this.linearLayoutNoComment = linearLayoutNoComment;
    this.ultimateRecyclerView = ultimateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from a container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; attaching happens through
    // addView below. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are searched in field order, and the first null jumps to the error path with id naming
    // that view. For example, if both edtCommentText and the list are missing, only edtCommentText
    // is reported.
    missingId: {
      id = R.id.avloadingIndicatorView;
      AVLoadingIndicatorView avloadingIndicatorView = rootView.findViewById(id);
      if (avloadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.edtCommentText;
      EditText edtCommentText = rootView.findViewById(id);
      if (edtCommentText == null) {
        break missingId;
      }

      id = R.id.imvPostComment;
      CybelioTintableImageView imvPostComment = rootView.findViewById(id);
      if (imvPostComment == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoComment;
      LinearLayout linearLayoutNoComment = rootView.findViewById(id);
      if (linearLayoutNoComment == null) {
        break missingId;
      }

      // The id spelling, ultimate_recycler_view, differs from the field name; this id is what
      // selects the view.
      id = R.id.ultimate_recycler_view;
      UltimateRecyclerView ultimateRecyclerView = rootView.findViewById(id);
      if (ultimateRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if all five views were
      // found.
      return new FragmentVideoCommentBinding((LinearLayout) rootView, avloadingIndicatorView,
          edtCommentText, imvPostComment, linearLayoutNoComment, ultimateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
