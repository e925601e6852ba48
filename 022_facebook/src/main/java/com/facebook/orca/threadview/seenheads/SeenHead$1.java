/*
 * Spring listener shared by both of a SeenHead's springs; on every spring update it forwards to
 * the head's offset listener, if one is set.
 */
package com.facebook.orca.threadview.seenheads;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class SeenHead$1 extends SimpleSpringListener
{
  final SeenHead seenHead;

  SeenHead$1(SeenHead seenHead)
  {
    this.seenHead = seenHead;
  }

  public void onSpringUpdate(Spring spring)
  {
    if (this.seenHead.offsetChangeListener != null)
      this.seenHead.offsetChangeListener.onOffsetChanged();
  }
}
