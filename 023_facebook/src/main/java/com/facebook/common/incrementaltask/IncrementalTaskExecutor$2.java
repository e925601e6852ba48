/*
 * Listener that records the user's interaction state on the executor and requests an immediate
 * queue drain when interaction ends or an interaction is pending.
 */
package com.facebook.common.incrementaltask;

import com.facebook.common.userinteraction.UserInteractionListener;

class IncrementalTaskExecutor$2 implements UserInteractionListener {
  final IncrementalTaskExecutor executor;

  IncrementalTaskExecutor$2(IncrementalTaskExecutor executor) {
    this.executor = executor;
  }

  @Override
  public void onUserInteractionChanged(boolean interacting) {
    this.executor.userInteracting = interacting;
    if ((!this.executor.userInteracting) || (this.executor.interactionPending))
      IncrementalTaskExecutor.access$1500(this.executor, 0L);
  }
}
