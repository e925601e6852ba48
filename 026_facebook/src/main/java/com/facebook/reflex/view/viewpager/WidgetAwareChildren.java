package com.facebook.reflex.view.viewpager;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.reflex.core.Widget;
import com.facebook.reflex.view.internal.ContainerDelegate;
import com.facebook.reflex.view.internal.InvalidateLock;
import com.facebook.reflex.view.internal.ViewDelegate;
import com.facebook.reflex.view.internal.WidgetAwareView;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;

/**
 * Useful for maintaining and tracking information about children of a view group. Owning view
 * group should inform this helper when children are added, removed, or need to be laid out.
 *
 * This helper also tracks a "synthetic" widget with every child, whether the child is a plain old
 * view or a {@link WidgetAwareView}.
 *
 * The host view group must implement a tiny hosting interface which does things like providing
 * invalidation.
 */
public class WidgetAwareChildren {
  /**
   * Supplies invalidation and the ViewGroup whose children are mirrored here.
   */
  private final WidgetAwareChildren$WidgetAwareChildrenHost host;
  private final InvalidateLock invalidateLock;

  /**
   * Parallel to the host's children by index once syncChildren has run; layoutChild, drawChild and
   * getWidget index into it directly.
   */
  private final ArrayList<WidgetAwareChildren$ChildInfo> childInfos;

  /**
   * Constructor.
   *
   * @param host The hosting view group.
   */
  public WidgetAwareChildren(WidgetAwareChildren$WidgetAwareChildrenHost host, InvalidateLock invalidateLock) {
    this.host = host;
    this.invalidateLock = invalidateLock;
    this.childInfos = Lists.newArrayList();
  }

  /**
   * Call this whenever your host view group adds a child.
   * If the child is a {@link WidgetAwareView}, will track the received backing widget. If the
   * child is a normal {@link View} or a {@link ViewGroup} then will track a synthetic backing
   * widget.
   */
  public void addChild(View child, int index) {
    // A negative index appends.
    if (index < 0) {
      index = this.childInfos.size();
    }

    WidgetAwareChildren$ChildInfo info = new WidgetAwareChildren$ChildInfo(this);
    info.view = child;
    // Exactly one of widgetAwareView or delegate is set; getWidget, drawChild and detachAll depend
    // on that.
    if (child instanceof WidgetAwareView) {
      info.widgetAwareView = (WidgetAwareView)child;
    } else if (child instanceof ViewGroup) {
      WidgetAwareChildren$ChildContainerDelegateHost delegateHost = new WidgetAwareChildren$ChildContainerDelegateHost(
          this.host,
          (ViewGroup)child,
          info);
      info.delegate = new ContainerDelegate(delegateHost, null);
    } else {
      info.delegate = new ViewDelegate(new WidgetAwareChildren$ChildDelegateHost(this.host, info), null);
    }
    this.childInfos.add(index, info);
  }

  /**
   * Call this whenever your host view group removes a child.
   */
  public void removeChild(View child) {
    // Removes only the first entry for this view.
    for (int i = 0; i < this.childInfos.size(); ++i) {
      WidgetAwareChildren$ChildInfo info = this.childInfos.get(i);
      if (info.view == child) {
        this.childInfos.remove(i);
        break;
      }
    }
  }

  /**
   * Call this whenever the host viewgroup wants to ensure that all children it contains are
   * being tracked by this helper.
   */
  public void syncChildren() {
    ViewGroup parent = this.host.asViewGroup();

    // Fast path: nothing is rebuilt when the count and the order already match by identity.
    boolean inSync = (parent.getChildCount() == this.childInfos.size());
    for (int i = 0; inSync && i < parent.getChildCount(); ++i) {
      WidgetAwareChildren$ChildInfo info = this.childInfos.get(i);
      if (info.view != parent.getChildAt(i)) {
        inSync = false;
      }
    }

    if (!inSync) {
      // The rebuild keeps the existing ChildInfo, and so its widget, for each view still present,
      // creates one for each new view and drops the entries for views that are gone.
      HashMap<View, WidgetAwareChildren$ChildInfo> viewInfo = Maps.newHashMap();
      for (int i = 0; i < this.childInfos.size(); ++i) {
        viewInfo.put(this.childInfos.get(i).view, this.childInfos.get(i));
      }

      this.childInfos.clear();
      for (int i = 0; i < parent.getChildCount(); ++i) {
        WidgetAwareChildren$ChildInfo info = viewInfo.get(parent.getChildAt(i));
        if (info != null) {
          // i equals the current list size here, so entries are appended in child order.
          this.childInfos.add(i, info);
        } else {
          this.addChild(parent.getChildAt(i), i);
        }
      }
    }
  }

  /**
   * Perform layout on a child.
   */
  public void layoutChild(int i, int l, int t, int r, int b) {
    WidgetAwareChildren$ChildInfo info = this.childInfos.get(i);
    info.view.layout(l, t, r, b);
    if (info.delegate != null) {
      // A synthetic widget gets the same size as the laid-out view.
      info.delegate.getWidget().setSize(r-l, b-t);
      info.delegate.onLayout();
    }
  }

  /**
   * Draw a child.
   */
  public void drawChild(int i, Canvas canvas) {
    WidgetAwareChildren$ChildInfo info = this.childInfos.get(i);
    if (info.delegate != null) {
      info.delegate.detach();
      info.delegate.draw(canvas);
    } else {
      info.widgetAwareView.detach();
      info.view.draw(canvas);
    }
  }

  /**
   * Hit test convenience shim.
   */
  public static ViewParent hitTest(@Nullable WidgetAwareChildren helper, int[] event, Rect rect) {
    return (helper != null) ? helper.hitTestChildren(event, rect) : null;
  }

  /**
   * Layout convenience shim.
   */
  public static void layoutChildren(@Nullable WidgetAwareChildren helper) {
    if (helper != null) {
      helper.layoutRequestedChildren();
    }
  }

  /**
   * Hit test all children.
   */
  public ViewParent hitTestChildren(int[] event, Rect rect) {
    // A child is hit when the point, given as x then y in event, lies inside its bounds with right
    // and bottom excluded. Only delegate-backed children are invalidated, and the host is always
    // invalidated.
    for (int i = 0; i < this.childInfos.size(); ++i) {
      WidgetAwareChildren$ChildInfo child = this.childInfos.get(i);
      View view = child.view;

      if (view.getLeft() <= event[0]
        && view.getTop() <= event[1]
        && view.getRight() > event[0]
        && view.getBottom() > event[1]) {
        if (child.delegate == null) {
          // do nothing.
        } else {
          if (invalidateLock.isLocked()) {
            child.delegate.invalidateLocked();
          } else {
            child.delegate.invalidateUnlocked();
          }
        }
      }
    }

    this.host.invalidate();
    // Always null; this method only triggers invalidation.
    return null;
  }

  /**
   * Give any child that has an explicit requestLayout outstanding an opportunity to measure.
   */
  public void layoutRequestedChildren() {
    for (int i = 0; i < this.childInfos.size(); ++i) {
      WidgetAwareChildren$ChildInfo info = this.childInfos.get(i);
      if (info.delegate != null && info.view.isLayoutRequested()) {
        info.delegate.relayout();
      }
    }
  }

  /**
   * Gets the widget at the given child index.
   */
  public Widget getWidget(int i) {
    WidgetAwareChildren$ChildInfo info = this.childInfos.get(i);
    return (info.delegate != null) ? info.delegate.getWidget() : info.widgetAwareView.getBackingWidget();
  }

  /**
   * Detach all children.
   */
  public static void dispatchDetach(@Nullable WidgetAwareChildren helper) {
    if (helper != null) {
      helper.detachAll();
    }
  }

  private void detachAll() {
    ViewGroup parent = this.host.asViewGroup();
    for (int i = 0; i < this.childInfos.size(); ++i) {
      WidgetAwareChildren$ChildInfo info = this.childInfos.get(i);
      Widget child = this.getWidget(i);
      if (info.delegate != null) {
        info.delegate.detach();
      } else {
        info.widgetAwareView.detach();
      }
    }
  }
}
