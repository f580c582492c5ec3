/*
 * Binds the m_inc_upload_video layout, a LinearLayout root with eight required child views, to
 * final typed fields. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves every child by ID in a fixed order. The first ID that finds nothing is turned into its
 * resource name and thrown in a NullPointerException, so a binding is built only when every field
 * is non-null.
 */
package com.cybelio.metoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybelio.metoo.R;

public final class MIncUploadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseVideo;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imvVideoThumbnail;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextView tvnCategory;

  @NonNull
  public final TextView tvnFileName;

  private MIncUploadVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnChooseVideo,
      @NonNull Button btnSubmit, @NonNull EditText editDescription, @NonNull EditText edtTitle,
      @NonNull ImageView imvVideoThumbnail, @NonNull LinearLayout linearContent,
      @NonNull TextView tvnCategory, @NonNull TextView tvnFileName) {
    this.rootView = rootView;
    this.btnChooseVideo = btnChooseVideo;
    this.btnSubmit = btnSubmit;
    this.editDescription = editDescription;
    this.edtTitle = edtTitle;
    this.imvVideoThumbnail = imvVideoThumbnail;
    this.linearContent = linearContent;
    this.tvnCategory = tvnCategory;
    this.tvnFileName = tvnFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MIncUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout params and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MIncUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens in the next step when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.m_inc_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MIncUploadVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Eight lookups follow in field order, and only the first failure is reported. A layout
    // missing both btnSubmit and tvnFileName yields a message naming btnSubmit alone, since the
    // break skips every later lookup.
    missingId: {
      id = R.id.btnChooseVideo;
      Button btnChooseVideo = rootView.findViewById(id);
      if (btnChooseVideo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editDescription;
      EditText editDescription = rootView.findViewById(id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.imvVideoThumbnail;
      ImageView imvVideoThumbnail = rootView.findViewById(id);
      if (imvVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.linearContent;
      LinearLayout linearContent = rootView.findViewById(id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.tvnCategory;
      TextView tvnCategory = rootView.findViewById(id);
      if (tvnCategory == null) {
        break missingId;
      }

      id = R.id.tvnFileName;
      TextView tvnFileName = rootView.findViewById(id);
      if (tvnFileName == null) {
        break missingId;
      }

      // rootView is cast only here, after all eight lookups succeed. A root that is not a
      // LinearLayout therefore fails with ClassCastException instead of the missing-ID message.
      return new MIncUploadVideoBinding((LinearLayout) rootView, btnChooseVideo, btnSubmit,
          editDescription, edtTitle, imvVideoThumbnail, linearContent, tvnCategory, tvnFileName);
    }
    // At this point id still holds the ID whose lookup returned null; getResourceName expands it
    // to package:type/entry so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
