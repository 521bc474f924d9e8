/*
 * Binds the views of the fragment_article layout: a root RelativeLayout holding a RecyclerView and
 * a SmartRefreshLayout. inflate builds the layout and passes it to bind, which looks up each child
 * by ID and fails with the resource name of the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;

public final class ArticleFragmentBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout container;

  public ArticleFragmentBinding(RelativeLayout rootView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ArticleFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and root is added to parent by hand only when
    // attachToParent is set. parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleFragmentBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves the ID of the
    // missing view for the exception below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The container is the root view itself, cast without a lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ArticleFragmentBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
