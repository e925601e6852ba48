/*
 * Applies a stored target state to RelatedVideosView when its animation ends.
 */
package com.facebook.videochaining.ui.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class RelatedVideosView$ResetStateAnimationListener extends AnimatorListenerAdapter {
  final RelatedVideosView view;
  private RelatedVideosView$State state;

  public RelatedVideosView$ResetStateAnimationListener(RelatedVideosView relatedVideosView, RelatedVideosView$State state) {
    this.view = relatedVideosView;
    this.state = state;
  }

  public void onAnimationEnd(Animator animator) {
    // Only if this animator is still the view's current one, so an animation that has since been
    // replaced cannot overwrite the newer state.
    if (this.view.stateAnimator == animator) {
      RelatedVideosView.setState(this.view, this.state);
    }
  }
}
