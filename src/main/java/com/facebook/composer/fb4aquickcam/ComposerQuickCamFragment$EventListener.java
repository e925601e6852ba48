package com.facebook.composer.fb4aquickcam;

/** Told by the host when the space left for the camera's viewport changes. */
public interface ComposerQuickCamFragment$EventListener {
  /** A zero height means the camera is hidden. */
  void onViewportChanged(int width, int height, boolean keyboardMoved, boolean keyboardShown);
}
