package com.facebook.common.init;

/**
 * Told when the init phase it is bound to has run all its components.
 */
public interface InitCompletedListener {
  void onInitCompleted();
}
