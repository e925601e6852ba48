package com.facebook.composer;

/** Gives a composer part what the user has put in the post so far, read at call time. */
public interface ComposerDataProviders$CompositionProvider {
  Composition getComposition();
}
