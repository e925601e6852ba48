/*
 * Operations a tip controller offers: show with an optional follow-up, and two ways to hide.
 */
package com.facebook.composer.tip;

import javax.annotation.Nullable;

public abstract interface TipControllerInterface
{
  public abstract boolean show(@Nullable Runnable followupAction);

  public abstract boolean hide();

  public abstract boolean hideImmediately();
}
