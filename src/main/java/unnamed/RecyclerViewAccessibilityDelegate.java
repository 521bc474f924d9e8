/*
 * Accessibility delegate for a RecyclerView that adds the layout manager's handling of events,
 * node info and actions on top of the base tg behavior, but only while the adapter has no pending
 * updates and a layout manager is set. The nested ItemDelegate serves item views: for each call it
 * looks up a per-view delegate in a weak map and forwards to it, falling back to the base tg
 * behavior. For node info and actions it also consults the layout manager's item-specific methods,
 * going through the outer delegate for the update check and the RecyclerView. addDelegate and
 * removeDelegate maintain that per-view cache.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/** The AccessibilityDelegate used by RecyclerView. */
public class RecyclerViewAccessibilityDelegate extends tg {

  public final RecyclerView recyclerView;
  public final ItemDelegate itemDelegate;

  public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    // getItemDelegate runs before itemDelegate is assigned, so unless a subclass overrides it this
    // reads null and a fresh ItemDelegate is created.
    tg oldDelegate = getItemDelegate();
    itemDelegate =
        oldDelegate instanceof ItemDelegate
            ? (ItemDelegate) oldDelegate
            : new ItemDelegate(this);
  }

  /**
   * Every layout-manager call in this file is skipped while this returns true, leaving only the
   * base tg behavior.
   */
  public boolean hasPendingUpdates() {
    return recyclerView.hasPendingAdapterUpdates();
  }

  @Override
  public void o9o(View host, AccessibilityEvent event) {
    super.o9o(host, event);
    // Only events whose host is a RecyclerView reach the layout manager, and only after the base
    // tg handling has run.
    if (host instanceof RecyclerView && !hasPendingUpdates()) {
      RecyclerView rv = (RecyclerView) host;
      if (rv.getLayoutManager() != null) {
        rv.getLayoutManager().onInitializeAccessibilityEvent(event);
      }
    }
  }

  @Override
  public void o09(View host, zh info) {
    super.o09(host, info);
    if (!hasPendingUpdates()) {
      if (recyclerView.getLayoutManager() != null) {
        recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfo(info);
      }
    }
  }

  @Override
  public boolean oo11ooo(
      View host, int action, Bundle args) {
    // An action the base delegate handles wins; otherwise the layout manager decides, and false is
    // returned when updates are pending or no layout manager is set.
    if (super.oo11ooo(host, action, args)) {
      return true;
    }
    if (!hasPendingUpdates()) {
      if (recyclerView.getLayoutManager() != null) {
        return recyclerView.getLayoutManager().performAccessibilityAction(action, args);
      }
    }
    return false;
  }

  public tg getItemDelegate() {
    return itemDelegate;
  }

  /**
   * The default implementation for an AccessibilityDelegate installed on list items.
   */
  public static class ItemDelegate extends tg {

    /**
     * The outer delegate, read for its pending-update check and its RecyclerView's layout manager.
     */
    public final RecyclerViewAccessibilityDelegate owner;
    // Cache item delegates for originally attached views.
    public Map<View, tg> delegates = new WeakHashMap<View, tg>();

    public ItemDelegate(RecyclerViewAccessibilityDelegate recyclerViewDelegate) {
      owner = recyclerViewDelegate;
    }

    @Override
    public void o01ooo(View host, AccessibilityEvent event) {
      // A view with a cached delegate gets that delegate's handling in place of the base tg's; the
      // same lookup-then-fallback pattern repeats in the methods below.
      tg d = delegates.get(host);
      if (d != null) {
        d.o01ooo(host, event);
      } else {
        super.o01ooo(host, event);
      }
    }

    @Override
    public void o09(
        View host,
        zh info) {
      // When the layout manager can be used it fills the item info first, then the cached or base
      // delegate adds to it; otherwise only the base delegate runs.
      if (!owner.hasPendingUpdates()
          && owner.recyclerView.getLayoutManager() != null) {
        owner.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
        tg d = delegates.get(host);
        if (d != null) {
          d.o09(host, info);
        } else {
          super.o09(host, info);
        }
      } else {
        super.o09(host, info);
      }
    }

    @Override
    public boolean oo11ooo(
        View host, int action, Bundle args) {
      // Actions skip straight to the base tg when updates are pending or no layout manager is set;
      // otherwise the cached delegate, or the base when none is cached, gets the first try and the
      // layout manager's item action is the fallback.
      if (owner.hasPendingUpdates()
          || owner.recyclerView.getLayoutManager() == null) {
        return super.oo11ooo(host, action, args);
      }
      tg d = delegates.get(host);
      if (d != null) {
        if (d.oo11ooo(host, action, args)) {
          return true;
        }
      } else {
        if (super.oo11ooo(host, action, args)) {
          return true;
        }
      }
      return owner.recyclerView.getLayoutManager().performAccessibilityActionForItem(
          host, action, args);
    }

    @Override
    public void oo10(View host, AccessibilityEvent event) {
      tg d = delegates.get(host);
      if (d != null) {
        d.oo10(host, event);
      } else {
        super.oo10(host, event);
      }
    }

    @Override
    public void oooo1oo(View host, int event) {
      tg d = delegates.get(host);
      if (d != null) {
        d.oooo1oo(host, event);
      } else {
        super.oooo1oo(host, event);
      }
    }

    @Override
    public boolean ooo(View host, AccessibilityEvent event) {
      tg d = delegates.get(host);
      if (d != null) {
        return d.ooo(host, event);
      } else {
        return super.ooo(host, event);
      }
    }

    @Override
    public boolean o1o0(ViewGroup host, View child,
                                    AccessibilityEvent event) {
      // The lookup keys on the parent host, not on the child view.
      tg d = delegates.get(host);
      if (d != null) {
        return d.o1o0(host, child, event);
      } else {
        return super.o1o0(host, child, event);
      }
    }

    @Override
    public ai o0o0o(View host) {
      tg d = delegates.get(host);
      if (d != null) {
        return d.o0o0o(host);
      } else {
        return super.o0o0o(host);
      }
    }

    /** Pops an original delegate from the cache to not leak views. */
    public tg removeDelegate(View view) {
      // Returns the removed delegate, or null when the view had none cached.
      return delegates.remove(view);
    }

    /** Caches the view's own delegate unless it is missing or this one. */
    public void addDelegate(View view) {
      // The view's current delegate is cached only when it is non-null and not this ItemDelegate,
      // so forwarded calls never loop back into this object; adding the same view again replaces
      // its earlier entry.
      tg originalDelegate = oh.oooo1oo(view);
      boolean addOriginal = originalDelegate == null || originalDelegate == this;
      if (addOriginal) {
        return;
      }
      delegates.put(view, originalDelegate);
    }
  }
}
