/*
 * TipController whose tip appears only while the UiCounters count under its key is below maxCount,
 * the subclass's isApplicable agrees, and this instance has not been hidden; each show increments
 * that count.
 */
package com.facebook.composer.tip;

import android.view.View;

import com.facebook.composer.ui.dialog.TipAnimation;
import com.facebook.prefs.counters.UiCounters;

public abstract class UiCounterTipController
  extends TipController
{
  private final int maxCount;
  private final UiCounters counters;
  private final String counterKey;
  /**
   * Set by a successful hide and never reset, so once hidden this instance won't show again;
   * resetCount clears only the stored count.
   */
  private boolean wasHidden = false;

  public UiCounterTipController(String counterKey, View view, UiCounters counters, int maxCount)
  {
    super(view, TipAnimation.FADE_IN_NO_OUT, null);
    this.counters = counters;
    this.maxCount = maxCount;
    this.counterKey = counterKey;
  }

  protected abstract boolean isApplicable();

  @Override
  public final boolean canShow()
  {
    return (this.counters.getCount(this.counterKey) < this.maxCount) && (isApplicable()) && (!this.wasHidden);
  }

  @Override
  protected void onShow(View view)
  {
    this.counters.increment(this.counterKey);
  }

  @Override
  public boolean hide()
  {
    boolean hidden = super.hide();
    if (hidden)
      this.wasHidden = true;
    return hidden;
  }

  public void resetCount()
  {
    this.counters.setCount(this.counterKey, 0);
  }
}
