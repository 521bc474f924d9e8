/*
 * Holds the root LinearLayout and title TextView of one article type dialog item, built either by
 * inflating its layout or by looking the title up in an existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;

/** View binding for the article type dialog item. */
public final class ArticleTypeBinding {
  public final LinearLayout rootView;

  public final TextView titleView;

  public ArticleTypeBinding(LinearLayout rootView, TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ArticleTypeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root by hand only when attachToParent is true, so
    // both paths end in the same bind lookup.
    final View rootView = inflater.inflate(net.social.app.R.layout.dialog_item_article_type, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static ArticleTypeBinding bind(View rootView) {
    TextView titleView = (TextView) rootView.findViewById(R.id.tv_title);
    // A missing title fails at once with the resource name of the absent id, rather than later on
    // first use.
    if (titleView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }
    return new ArticleTypeBinding((LinearLayout) rootView, titleView);
  }
}
