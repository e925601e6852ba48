package com.facebook.messaging.ui.name;

/**
 * What a thread name view shows: the thread's own name when it has one, or always the
 * participants' names.
 */
public enum ThreadNameView$TextOptions {
  USE_THREAD_NAME_IF_AVAILABLE,
  USE_PARTICIPANTS_NAMES_ONLY
}
