package com.facebook.composer.event;

import com.facebook.composer.ComposerEvent;

import javax.annotation.Nullable;

/**
 * A composer controller: the composer passes every {@link ComposerEvent} to each of its handlers,
 * with the component that caused it when there is one.
 */
public interface ComposerEventHandler {
  void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator);
}
