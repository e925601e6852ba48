package com.facebook.reflex.view.viewpager;

import android.view.ViewGroup;

/**
 * Host for a {@link WidgetAwareChildren} helper.
 */
public interface WidgetAwareChildren$WidgetAwareChildrenHost {
  /**
   * Call invalidate() on the host.
   */
  public void invalidate();

  /**
   * @return This host, as a ViewGroup.
   */
  public ViewGroup asViewGroup();
}
