/*
 * Scroll-change listener whose callback ignores every event it receives.
 */
package android.support.v7.internal.widget;

import android.view.ViewTreeObserver;

final class PopupWindowCompat$1 implements ViewTreeObserver.OnScrollChangedListener
{
  @Override
  public void onScrollChanged()
  {
    // Intentionally does nothing.
  }
}
