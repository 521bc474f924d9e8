/*
 * Holds direct references to the views of the wish dialog layout, so callers can reach them
 * without repeated lookups. inflate builds the layout and then delegates to bind. bind looks up
 * each required child by ID and builds the holder only when every view is found. If any view is
 * missing, bind throws an error that names the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.ibhkfvu.cxlv.R;

public final class WishDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageFilterView ivVoice;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llTypeWrapper;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vType;

  /**
   * Only stores the given views; the lookups and checks happen in bind.
   */
  public WishDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull ImageFilterView ivCover, @NonNull ImageFilterView ivVoice,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llGift, @NonNull LinearLayout llType,
      @NonNull LinearLayout llTypeWrapper, @NonNull TextView tvCount, @NonNull TextView tvGift,
      @NonNull TextView tvSend, @NonNull TextView tvType, @NonNull View vType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCover = ivCover;
    this.ivVoice = ivVoice;
    this.llContent = llContent;
    this.llGift = llGift;
    this.llType = llType;
    this.llTypeWrapper = llTypeWrapper;
    this.tvCount = tvCount;
    this.tvGift = tvGift;
    this.tvSend = tvSend;
    this.tvType = tvType;
    this.vType = vType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.im_dialog_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips construction, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageFilterView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // This ID comes from the io.rong.imkit R class, not the app's own R.
      id = io.rong.imkit.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_type_wrapper;
      LinearLayout llTypeWrapper = rootView.findViewById(id);
      if (llTypeWrapper == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_type;
      View vType = rootView.findViewById(id);
      if (vType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new WishDialogBinding((ConstraintLayout) rootView, etContent, ivCover, ivVoice,
          llContent, llGift, llType, llTypeWrapper, tvCount, tvGift, tvSend, tvType, vType);
    }
    // Converts the numeric ID to its resource name; for example, if tv_send is absent the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
