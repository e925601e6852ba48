package com.facebook.composer.ui.footerbar;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A footer bar button of the composer that redraws itself on the composer events it names.
 */
public abstract class ComposerFooterBarControllerBase implements ComposerEventHandler {

  /** The events after which the button's state may have changed. */
  protected abstract ImmutableList<ComposerEvent> getEvents();

  /** Shows, hides or redraws the button for the composer's current state. */
  public abstract void updateView();

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    if (getEvents().contains(event)) {
      updateView();
    }
  }
}
