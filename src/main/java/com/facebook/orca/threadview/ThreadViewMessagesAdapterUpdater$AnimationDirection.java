package com.facebook.orca.threadview;

/**
 * Which way rows slide when they are inserted into or removed from the message list.
 */
enum ThreadViewMessagesAdapterUpdater$AnimationDirection {
  UP,
  DOWN,
  NONE
}
