/*
 * Gives dialog fragments a common setup in which subclasses supply the content and the window
 * settings through overridable hooks. onCreateView inflates the layout id when it is positive,
 * lets a non-null custom view replace that layout, and passes the chosen view to initViews.
 * onViewCreated applies the outside-touch rule, the window animation and the key listener to the
 * dialog. onStart, which runs after the view exists and again on each restart, sets a transparent
 * background, size, dim amount and gravity on the window.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {


  public abstract int getLayoutId();

  public abstract View getCustomView();

  public abstract void initViews(View rootView);

  /**
   * Reads the current display width in pixels from the context's resources, not the width of the
   * dialog itself.
   */
  public static final int getScreenWidth(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.widthPixels;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    return dialog;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = null;
    // A zero or negative id skips inflation; if getCustomView also returns null, both initViews
    // and the caller get a null view.
    if (getLayoutId() > 0) {
      rootView = inflater.inflate(getLayoutId(), container, false);
    }

    // A custom view takes precedence over the inflated layout
    if (getCustomView() != null) {
      rootView = getCustomView();
    }

    initViews(rootView);


    return rootView;
  }

  public boolean isCanceledOnTouchOutside() {
    return true;
  }

  public DialogInterface.OnKeyListener getOnKeyListener() {
    return null;
  }

  public int getWindowAnimations() {
    return 0;
  }

  public int getWidth() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  public int getHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }


  public float getDimAmount() {
    return 0.2f;
  }


  public int getGravity() {
    return Gravity.CENTER;
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams params = window.getAttributes();
      // Only positive pixel sizes are used; zero or any negative value, including MATCH_PARENT,
      // becomes WRAP_CONTENT.
      if (0 < getWidth()) {
        params.width = getWidth();
      }else {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      }

      if (0 < getHeight()) {
        params.height = getHeight();
      }else {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }

      params.dimAmount = getDimAmount();
      params.gravity = getGravity();
      window.setAttributes(params);
    }




  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());

    // The default of 0 leaves the window's animations unchanged; only a positive style id is
    // applied.
    if (dialog.getWindow() != null && (getWindowAnimations() > 0)) {
      dialog.getWindow().setWindowAnimations(getWindowAnimations());
    }

    if (getOnKeyListener() != null) {
      dialog.setOnKeyListener(getOnKeyListener());
    }


    super.onViewCreated(view, savedInstanceState);
  }


}
