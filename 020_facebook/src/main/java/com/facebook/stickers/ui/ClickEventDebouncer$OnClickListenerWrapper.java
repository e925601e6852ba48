/*
 * Forwards a click to the wrapped listener only when more than 600 units of the debouncer's clock
 * have passed since the last forwarded click.
 */
package com.facebook.stickers.ui;

import android.view.View;

class ClickEventDebouncer$OnClickListenerWrapper
  implements View.OnClickListener
{
  private long lastClickTime;
  final ClickEventDebouncer debouncer;
  private View.OnClickListener listener;

  ClickEventDebouncer$OnClickListenerWrapper(ClickEventDebouncer debouncer, View.OnClickListener listener)
  {
    this.debouncer = debouncer;
    this.listener = listener;
  }

  @Override
  public void onClick(View view)
  {
    long now = this.debouncer.clock.now();
    // lastClickTime starts at 0, and dropped clicks never move it, so the gap is always measured
    // from the last click that got through.
    if ((now - this.lastClickTime > 600L) && (this.listener != null))
    {
      this.lastClickTime = now;
      this.listener.onClick(view);
    }
  }
}
