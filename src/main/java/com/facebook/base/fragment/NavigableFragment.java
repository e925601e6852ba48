package com.facebook.base.fragment;

import android.content.Intent;

/**
 * A fragment that is one step of a flow: when its step is done it hands a result to its
 * listener, which moves the flow on.
 */
public interface NavigableFragment {
  /**
   * Moves the flow on from a fragment that has finished its step.
   */
  interface Listener {
    void onNavigate(NavigableFragment fragment, Intent result);
  }

  void setListener(Listener listener);
}
