/*
 * Holds the root LinearLayout and the five TextViews of the dialog_crazy_adventure layout. inflate
 * builds the layout and hands it to bind, which looks up each view by id and fails on the first
 * one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.callkit.R;

public final class CrazyAdventureDialogBinding {
  public final LinearLayout rootView;

  public final TextView cancelText;

  public final TextView photoText;

  public final TextView titleText;

  public final TextView videoText;

  public final TextView voiceText;

  public CrazyAdventureDialogBinding(LinearLayout rootView,
      TextView cancelText, TextView photoText, TextView titleText,
      TextView videoText, TextView voiceText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.photoText = photoText;
    this.titleText = titleText;
    this.videoText = videoText;
    this.voiceText = voiceText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CrazyAdventureDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CrazyAdventureDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind receives the layout's own root rather than
    // parent; parent is used only for layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(net.ibhkfvu.cxlv.R.layout.dialog_crazy_adventure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CrazyAdventureDialogBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // Labeled block: each break leaves it with id set to the view that was not found, and only
    // when every lookup succeeds does it return.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_photo;
      TextView photoText = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_photo);
      if (photoText == null) {
        break missingId;
      }

      id = io.rong.imkit.R.id.tv_title;
      TextView titleText = rootView.findViewById(io.rong.imkit.R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_video;
      TextView videoText = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_video);
      if (videoText == null) {
        break missingId;
      }

      id = net.ibhkfvu.cxlv.R.id.tv_voice;
      TextView voiceText = rootView.findViewById(net.ibhkfvu.cxlv.R.id.tv_voice);
      if (voiceText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new CrazyAdventureDialogBinding((LinearLayout) rootView, cancelText, photoText,
          titleText, videoText, voiceText);
    }
    // getResourceName gives the full "package:type/name" form, which names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
