package com.facebook.ui.media.cache;

import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * An encoder that reads any resource as a stream; subclasses decode the stream and the bytes.
 */
public abstract class BaseObjectEncoder<KeyT extends MediaCacheKey, ValueT>
    implements ObjectEncoder<KeyT, ValueT> {

  @Override
  public ValueT encode(KeyT key, BinaryResource resource) throws IOException {
    InputStream inputStream = resource.openStream();
    try {
      return decodeStream(key, inputStream);
    } finally {
      inputStream.close();
    }
  }

  @Override
  public ValueT decodeStream(KeyT key, InputStream inputStream) throws IOException {
    return decodeBytes(key, StreamUtil.toByteArray(inputStream));
  }
}
