package com.facebook.reflex.view.internal;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.reflex.core.Widget;

import javax.annotation.Nullable;

/**
 * A {@link ViewDelegate} for a plain view group: a relayout also gives its children that asked for
 * layout their own pass.
 */
public class ContainerDelegate extends ViewDelegate {

  public ContainerDelegate(ViewDelegate$ViewDelegateHost host, @Nullable Widget widget) {
    super(host, widget);
  }

  @Override
  public void relayout() {
    super.relayout();
    View view = host.getView();
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        if (child.isLayoutRequested()) {
          child.measure(
              View.MeasureSpec.makeMeasureSpec(child.getWidth(), View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(child.getHeight(), View.MeasureSpec.EXACTLY));
          child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
      }
    }
  }
}
