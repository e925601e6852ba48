package com.facebook.ui.media.cache;

import com.facebook.common.binaryresource.BinaryResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the stored bytes of a cache entry into its value, and a value into the bytes to store.
 */
public interface ObjectEncoder<KeyT extends MediaCacheKey, ValueT> {
  /** The value stored in the resource of the key; null when it can't be read. */
  ValueT encode(KeyT key, BinaryResource resource) throws IOException;

  ValueT decodeBytes(KeyT key, byte[] data) throws IOException;

  ValueT decodeStream(KeyT key, InputStream inputStream) throws IOException;

  /** Writes the value of the key in its stored form. */
  void writeImage(KeyT key, ValueT value, OutputStream outputStream) throws IOException;
}
