package com.facebook.orca.threadview;

/**
 * Told by {@link ThreadViewOptionsHandler} when the thread's menu has to be built again.
 */
public interface ThreadViewOptionsHandler$Listener {
  void onOptionsChanged();
}
