package com.facebook.springs;

/**
 * Hears each frame of a {@link SpringSystem}, before and after its springs advance.
 */
public interface SpringSystemListener {
  void onBeforeIntegrate(SpringSystem springSystem);

  void onAfterIntegrate(SpringSystem springSystem);
}
