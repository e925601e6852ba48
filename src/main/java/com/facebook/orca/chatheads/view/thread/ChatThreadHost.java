package com.facebook.orca.chatheads.view.thread;

/**
 * A view that hosts a chat thread in a chat head bubble and reports to its listener.
 */
public interface ChatThreadHost {

  /**
   * Told what happens in the hosted thread.
   */
  interface Listener {
  }

  void setListener(Listener listener);
}
