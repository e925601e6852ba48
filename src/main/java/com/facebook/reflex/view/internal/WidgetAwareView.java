package com.facebook.reflex.view.internal;

import com.facebook.reflex.core.Widget;

/**
 * A view that is itself backed by a Reflex widget, so a parent needs no delegate for it.
 */
public interface WidgetAwareView {
  Widget getBackingWidget();

  /**
   * Takes the backing widget out of the scene; the view's next draw puts it back.
   */
  void detach();
}
