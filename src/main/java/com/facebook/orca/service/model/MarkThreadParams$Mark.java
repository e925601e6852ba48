package com.facebook.orca.service.model;

/**
 * What a MARK_THREAD operation sets on a thread: read, archived or spam.
 */
public enum MarkThreadParams$Mark {
  READ,
  ARCHIVED,
  SPAM
}
