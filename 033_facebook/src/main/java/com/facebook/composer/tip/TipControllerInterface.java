package com.facebook.composer.tip;

import javax.annotation.Nullable;

public interface TipControllerInterface {

  /**
   * Returns whether the composer tip is currently active.
   */
  public boolean isActive();

  /**
   * Returns whether the composer tip is complete.
   */
  public boolean isComplete();

  /**
   * Unlike isActive() and isComplete(), this reports whether the tip may be shown, not its current
   * state.
   */
  public boolean canShow();

  /**
   * Sets the completion callback.
   * @param stateCallback the completion callback
   */
  public void setCompletionCallback(@Nullable Runnable stateCallback);
}
