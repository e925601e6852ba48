package com.facebook.ui.media.cache;

/**
 * Told of what goes wrong in the media caches (a file that can't be read, written or removed).
 */
public interface CacheEventLogger {
  void logCacheError(String category, String message, Throwable cause);
}
