package com.facebook.composer.controller;

/** Told each time the audio-matched suggestions change. */
public interface RidgeComposerController$Listener {
  void onSuggestionsChanged();
}
