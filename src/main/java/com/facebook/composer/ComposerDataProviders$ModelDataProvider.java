package com.facebook.composer;

/** Gives a composer part the composer's whole current model, read at call time. */
public interface ComposerDataProviders$ModelDataProvider {
  ComposerModel getModel();
}
