package com.facebook.reflex.view.viewpager;

import android.view.ViewGroup;

/**
 * Delegate host for a child that is a plain view group.
 */
class WidgetAwareChildren$ChildContainerDelegateHost extends WidgetAwareChildren$ChildDelegateHost {
  private final ViewGroup viewGroup;

  WidgetAwareChildren$ChildContainerDelegateHost(
      WidgetAwareChildren$WidgetAwareChildrenHost host,
      ViewGroup viewGroup,
      WidgetAwareChildren$ChildInfo childInfo) {
    super(host, childInfo);
    this.viewGroup = viewGroup;
  }

  @Override
  public ViewGroup getView() {
    return viewGroup;
  }
}
