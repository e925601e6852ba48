package com.facebook.video.view;

/**
 * Runs on the UI thread once the player's position has moved after a start: the buffering that
 * start set without a callback ends, and the playing callback hears of it.
 */
class TextureViewImplementation$AdvanceCheck$1 implements Runnable {
  final TextureViewImplementation$AdvanceCheck check;

  TextureViewImplementation$AdvanceCheck$1(TextureViewImplementation$AdvanceCheck check) {
    this.check = check;
  }

  @Override
  public void run() {
    TextureViewImplementation.access$500(check.owner, false);
  }
}
