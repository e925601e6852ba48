package com.facebook.reflex.view.viewpager;

import android.view.View;

import com.facebook.reflex.view.internal.ViewDelegate;
import com.facebook.reflex.view.internal.WidgetAwareView;

import javax.annotation.Nullable;

/**
 * One child of a {@link WidgetAwareChildren} host: the view and either the view as a
 * {@link WidgetAwareView} or the delegate that backs it with a widget.
 */
class WidgetAwareChildren$ChildInfo {
  final WidgetAwareChildren children;
  View view;
  @Nullable WidgetAwareView widgetAwareView;
  @Nullable ViewDelegate delegate;

  WidgetAwareChildren$ChildInfo(WidgetAwareChildren children) {
    this.children = children;
  }
}
