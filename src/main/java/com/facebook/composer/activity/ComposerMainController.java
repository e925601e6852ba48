package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The composer's first controller. It passes events on to the title bar's controller, and holds
 * back those that come before the composer has started, so none is lost.
 */
class ComposerMainController implements ComposerEventHandler {
  private final ComposerEventHandler delegate;
  private final List<ComposerEvent> heldEvents = new ArrayList<>();
  private boolean started;

  ComposerMainController(ComposerEventHandler delegate) {
    this.delegate = delegate;
  }

  void start() {
    started = true;
    List<ComposerEvent> events = new ArrayList<>(heldEvents);
    heldEvents.clear();
    for (ComposerEvent event : events) {
      delegate.onComposerEvent(event, null);
    }
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    if (!started) {
      heldEvents.add(event);
      return;
    }
    delegate.onComposerEvent(event, originator);
  }
}
