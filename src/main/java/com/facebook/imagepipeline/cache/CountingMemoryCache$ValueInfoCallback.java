package com.facebook.imagepipeline.cache;

/**
 * Tells a {@link CountingMemoryCache} how many bytes a value takes.
 */
public interface CountingMemoryCache$ValueInfoCallback<V> {
  long getSizeInBytes(V value);
}
