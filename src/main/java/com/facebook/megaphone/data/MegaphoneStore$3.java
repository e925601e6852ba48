package com.facebook.megaphone.data;

/**
 * Tells one listener, on the store's handler, that the megaphone of its location changed.
 */
class MegaphoneStore$3 implements Runnable {
  final MegaphoneStore store;
  final MegaphoneStore$MegaphoneUpdateListener listener;

  MegaphoneStore$3(MegaphoneStore store, MegaphoneStore$MegaphoneUpdateListener listener) {
    this.store = store;
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.onMegaphoneUpdated();
  }
}
