package com.facebook.ui.media.cache;

/**
 * How large a cache may grow, given how large it is now.
 */
public interface SizePolicy {
  long getSizeLimit(long currentSize);
}
