/*
 * Recyclable placeholder card that only inflates a layout and shares the card background with the
 * error card. It has no presenter link and no click handling, and it tracks window attachment
 * through the RecyclableView flag.
 */
package com.facebook.entitycards.view;

import android.content.Context;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.RecyclableView;

/**
 * A placeholder card view shown while more entity cards are loading.
 */
public class EntityCardsLoadingCardView
    extends CustomFrameLayout
    implements RecyclableView {

  /** Whether this view is currently attached to a window. */
  private boolean hasBeenAttached = false;

  public EntityCardsLoadingCardView(Context context) {
    super(context);
    // Layout and background are set once at construction, so a pooled view keeps them across
    // reuse.
    initView();
  }

  private void initView() {
    setContentView(R.layout.entitycards_loading_card_layout);
    setBackgroundResource(R.drawable.entitycards_card_background);
  }

  @Override
  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }

  public boolean getHasBeenAttached() {
    return hasBeenAttached;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Set after the superclass callback, in the same way as the error card.
    setHasBeenAttached(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cleared on detach, so a view returned to the pool reports that it is not attached.
    setHasBeenAttached(false);
  }
}
