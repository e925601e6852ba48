/*
 * Recyclable error card that inflates its layout and sends retry button taps to its current
 * presenter. The presenter sets and clears itself through setPresenter, and the view records
 * window attach and detach through the RecyclableView flag.
 */
package com.facebook.entitycards.view;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.RecyclableView;

/**
 * An error card view that prompts the user to retry loading entity cards.
 */
public class EntityCardsErrorCardView
    extends CustomFrameLayout
    implements RecyclableView {

  /*package*/ EntityCardsErrorCardPresenter presenter;
  /**
   * One listener per view, attached once in the constructor; it reads presenter when the tap
   * happens, so swapping presenters needs no rebinding.
   */
  private final View.OnClickListener retryClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // presenter is null before any presenter attaches and after detach, so taps in those periods
      // are ignored.
      if (presenter != null) {
        presenter.retry(EntityCardsErrorCardView.this);
      }
    }
  };

  /** Whether this view is currently attached to a window. */
  private boolean hasBeenAttached = false;

  public EntityCardsErrorCardView(Context context) {
    super(context);
    setContentView(R.layout.entitycards_error_card_layout);
    setBackgroundResource(R.drawable.entitycards_card_background);
    // Requires the inflated layout to contain the retry button id; the lookup runs after
    // setContentView so the button already exists.
    getView(R.id.error_card_retry_button).setOnClickListener(retryClickListener);
  }

  public void setPresenter(EntityCardsErrorCardPresenter presenter) {
    this.presenter = presenter;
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
    // Called after the superclass callback, so the flag changes only once the framework has
    // handled the attach.
    setHasBeenAttached(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Reset on detach, so a pooled view that is later reused reports that it is not attached.
    setHasBeenAttached(false);
  }
}
