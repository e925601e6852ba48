package com.facebook.orca.threadview;

/**
 * Where the thread view is shown, which decides the menu items that open it elsewhere.
 */
public enum ThreadViewOptionsHandler$Mode {
  /** In the app's own thread screen. */
  FOR_APP,
  /** In a chat head. */
  FOR_CHAT_HEAD
}
