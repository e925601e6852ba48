package com.facebook.composer.activity;

/** Starts the quick camera's transition once its view has been laid out. */
class ComposerFragment$72$1 implements Runnable {
  final ComposerFragment$72 parent;

  ComposerFragment$72$1(ComposerFragment$72 parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    if (parent.fragment.quickCamTransition != null) {
      parent.fragment.quickCamTransition.start();
    }
  }
}
