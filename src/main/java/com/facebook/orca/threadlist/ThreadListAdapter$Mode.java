package com.facebook.orca.threadlist;

/**
 * How the thread list shows its threads.
 */
public enum ThreadListAdapter$Mode {
  NORMAL
}
