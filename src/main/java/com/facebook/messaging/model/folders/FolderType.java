package com.facebook.messaging.model.folders;

/**
 * The kind of folder the current user sees: the inbox when logged in, none otherwise.
 */
public enum FolderType {
  INBOX,
  NONE
}
