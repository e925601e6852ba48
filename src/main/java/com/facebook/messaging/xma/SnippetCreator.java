package com.facebook.messaging.xma;

/**
 * Makes the thread-list snippet text for an XMA of one attachment style.
 */
public interface SnippetCreator {
  String createSnippet(SnippetCreatorParams params);
}
