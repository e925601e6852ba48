package com.facebook.analytics.view.tracking;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import com.facebook.inject.InjectorLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * Identifies click-loggable view targets.
 */
public class ClickTargetFinder {

  /**
   * Static, so views excluded through trackView are excluded for every finder instance. Weak keys
   * let a view be collected once nothing else references it.
   */
  private static final WeakHashMap<View,Object> trackedViews = new WeakHashMap<View, Object>();

  /**
   * Lists whose cells are click targets although the list itself takes no clicks (its rows handle
   * their own); weak keys as for trackedViews.
   */
  private static final WeakHashMap<View, Object> registeredLists = new WeakHashMap<View, Object>();

  private final List<View> clickableViews = Lists.newArrayList();
  /**
   * Touch point relative to the root, set before each search. It stays -1 until the first
   * findClickTarget call.
   */
  private int touchX = -1;
  private int touchY = -1;

  @VisibleForTesting
  Rect hitRect = new Rect();
  private int[] windowOffset = new int[2];
  private int[] locationBuffer = new int[2];

  @Inject
  public ClickTargetFinder() {
  }

  private static ClickTargetFinder createInstance(InjectorLike injector) {
    return new ClickTargetFinder();
  }

  public static ClickTargetFinder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * @param root Root of the layout tree within which to find a click target
   * @return the most specific clickable view containing the point given by {@code touchX, touchY},
   *         or null if no such view exists
   */
  public View findClickTarget(ViewGroup root, int touchX, int touchY) {
    if (root == null) {
      return null;
    }

    // The list is reused across calls, so results of the previous search are dropped first.
    this.clickableViews.clear();
    root.getLocationInWindow(windowOffset);
    // Touch coordinates arrive in window space and are shifted to match hitRect. For example, a
    // touch at (150, 300) with the root at (0, 100) gives (150, 200).
    this.touchX = touchX - windowOffset[0];
    this.touchY = touchY - windowOffset[1];

    // Groups are added before their children, so the last entry is the deepest clickable view
    // found.
    return collectTargetsInGroup(root) && !clickableViews.isEmpty()
        ? clickableViews.get(clickableViews.size() - 1)
        : null;
  }

  /**
   * Treats the cells of the list as click targets, as those of a clickable list are.
   */
  public static void register(ListView listView) {
    registeredLists.put(listView, null);
  }

  /**
   * Mark a view as tracked so that it is never collected as a click target.
   *
   * @param v view to exclude
   */
  public void trackView(View v) {
    if (!trackedViews.containsKey(v)) {
      trackedViews.put(v, null);
    }
  }

  /**
   *
   * @param v View hierarchy root for recursively traversing and collecting click targets
   * @return true if a click target in {@code v}'s hierarchy contains the touched point
   */
  @VisibleForTesting
  protected boolean collectTargetsInGroup(ViewGroup v) {
    if (v.getVisibility() != View.VISIBLE) {
      return false;
    }

    if (!isTouchInside(v)) {
      return false;
    }

    // Size before this group adds anything. A larger size at the end means this group or a
    // descendant became a target.
    final int previousClickableViews = this.clickableViews.size();

    // See if the group itself is a click target if it contains the pressed point
    collectTarget(v);

    // Search views in reverse z order
    for (int i = v.getChildCount() - 1; i >= 0; i--) {
      View child = v.getChildAt(i);
      if (child instanceof ViewGroup) {
        if (collectTargetsInGroup((ViewGroup) child)) {
          return true;
        }
      } else {
        if (collectTarget(child)) {
          return true;
        }
      }

      // A child that consumes touches and contains the touched point ends the search even if it
      // added no target, so siblings below it are never examined.
      if (child instanceof MaybeConsumeTouchEvents) {
        if (((MaybeConsumeTouchEvents) child).consumesTouchEvents() && isTouchInside(child)) {
          return true;
        }
      }
    }

    return clickableViews.size() > previousClickableViews;
  }

  /**
   * @param v view that may be a click target
   * @return true if no groups in the node's hierarchy need to be examined
   */
  @VisibleForTesting
  protected boolean collectTarget(View v) {
    if (v.getVisibility() != View.VISIBLE) {
      return false;
    }

    if (isTracked(v)) {
      return false;
    }

    if (!isTouchInside(v)) {
      return false;
    }

    // A ListView itself is never collected as a click target
    if (v instanceof ListView) {
      return false;
    }

    // A clickable group is recorded but returns false, so its children can still supply a more
    // specific target.
    if (v.isClickable()) {
      clickableViews.add(v);
      if (!(v instanceof ViewGroup)) {
        // A clickable leaf view ends the search
        return true;
      }
    } else {
      ViewParent parent = v.getParent();
      if (parent instanceof ListView
          && (((ListView) parent).isClickable() || registeredLists.containsKey(parent))) {
        // ListView cells aren't clickable but tapping them triggers the ListView click,
        // so any cell of a clickable or registered ListView is treated as a click target.
        clickableViews.add(v);
      }
    }
    return false;
  }

  private boolean isTracked(View v) {
    return trackedViews.containsKey(v);
  }

  @VisibleForTesting
  protected void updateHitRect(View v) {
    // Hit rect relative to the root's location in the window
    v.getLocationInWindow(locationBuffer);
    // Position relative to the root, the same space as touchX and touchY.
    hitRect.left = locationBuffer[0] - windowOffset[0];
    hitRect.top = locationBuffer[1] - windowOffset[1];
    final int width = v.getRight() - v.getLeft();
    final int height = v.getBottom() - v.getTop();
    hitRect.right = hitRect.left + width;
    hitRect.bottom = hitRect.top + height;
  }

  /**
   * Overwrites the shared hitRect on every call.
   */
  private boolean isTouchInside(View v) {
    updateHitRect(v);
    return hitRect.contains(touchX, touchY);
  }
}
