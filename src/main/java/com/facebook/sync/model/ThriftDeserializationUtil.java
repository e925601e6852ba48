package com.facebook.sync.model;

import com.facebook.inject.InjectorLike;
import com.facebook.thrift.protocol.TBinaryProtocol;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.transport.TIOStreamTransport;

import java.io.ByteArrayInputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the thrift payloads the sync queues send: a protocol over the bytes of a message from
 * the given offset on (the bytes before it are the message's header).
 */
@Singleton
public class ThriftDeserializationUtil {
  @Inject
  public ThriftDeserializationUtil() {
  }

  public static ThriftDeserializationUtil getInstance(InjectorLike injector) {
    return new ThriftDeserializationUtil();
  }

  public TProtocol createProtocol(byte[] bytes, int offset) {
    return new TBinaryProtocol(new TIOStreamTransport(
        new ByteArrayInputStream(bytes, offset, bytes.length - offset)));
  }
}
