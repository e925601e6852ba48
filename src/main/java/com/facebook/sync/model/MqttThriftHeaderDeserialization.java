package com.facebook.sync.model;

import com.facebook.inject.InjectorLike;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TBinaryProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TType;
import com.facebook.thrift.transport.TIOStreamTransport;

import java.io.ByteArrayInputStream;

import javax.inject.Inject;

/**
 * The sync queues' MQTT messages start with a thrift header struct; the payload follows it. The
 * header is read past (the client uses none of it) to find where the payload starts.
 */
public class MqttThriftHeaderDeserialization {
  @Inject
  public MqttThriftHeaderDeserialization() {
  }

  public static MqttThriftHeaderDeserialization getInstance(InjectorLike injector) {
    return new MqttThriftHeaderDeserialization();
  }

  public MqttThriftHeaderDeserialization$MqttThriftHeaderPayloadWrapper deserialize(byte[] bytes)
      throws TException {
    ByteArrayInputStream in = new ByteArrayInputStream(bytes);
    TProtocolUtil.skip(new TBinaryProtocol(new TIOStreamTransport(in)), TType.STRUCT);
    return new MqttThriftHeaderDeserialization$MqttThriftHeaderPayloadWrapper(
        bytes.length - in.available());
  }
}
