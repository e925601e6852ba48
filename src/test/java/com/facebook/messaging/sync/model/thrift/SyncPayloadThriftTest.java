/*
 * Writes Thrift structs with TBinaryProtocol into bytes that begin with a prefix, then reads them
 * back through a protocol that ThriftDeserializationUtil creates at an offset past that prefix.
 * withHeader supplies a fixed-length prefix and a WriteAction writes the body, so the reading side
 * must be given the same HEADER_LENGTH. The last test instead writes a real header struct and
 * takes the offset from MqttThriftHeaderDeserialization.
 */
package com.facebook.messaging.sync.model.thrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.facebook.sync.model.MqttThriftHeaderDeserialization;
import com.facebook.sync.model.ThriftDeserializationUtil;
import com.facebook.thrift.protocol.TBinaryProtocol;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.protocol.TType;
import com.facebook.thrift.transport.TIOStreamTransport;
import com.google.common.collect.ImmutableList;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

/**
 * The messages sync queue's payload, as written by the server and read back by the client.
 */
public class SyncPayloadThriftTest {
  /**
   * Count of prefix bytes ahead of each payload; read with a different offset, the parser would
   * start inside the prefix or inside the struct.
   */
  private static final int HEADER_LENGTH = 3;

  /**
   * For a struct of n bytes this returns n + 3 bytes, with the struct starting at index 3; the
   * prefix content is never read.
   */
  private static byte[] withHeader(WriteAction action) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(new byte[HEADER_LENGTH]);
    action.write(new TBinaryProtocol(new TIOStreamTransport(out)));
    return out.toByteArray();
  }

  /**
   * Lets each test choose what follows the prefix; it throws Exception so any protocol write can
   * be called directly.
   */
  private interface WriteAction {
    void write(TProtocol protocol) throws Exception;
  }

  /**
   * Builds a union set to its new-message branch; the thread key carries only the fb id, and the
   * metadata's other arguments are fixed values.
   */
  private static DeltaWrapper newMessageDelta(long threadFbId, String body) {
    MessageMetadata metadata = new MessageMetadata(
        new ThreadKey(null, threadFbId), "mid.1", 7L, 42L, 1000L, null, null,
        ImmutableList.of("source:chat"));
    return new DeltaWrapper(DeltaWrapper.DELTA_NEW_MESSAGE,
        new DeltaNewMessage(metadata, body, null, null, null));
  }

  @Test
  public void payloadOfDeltasReadsBackAfterTheHeader() throws Exception {
    final SyncPayload sent = new SyncPayload(
        ImmutableList.of(
            newMessageDelta(5L, "hello"),
            new DeltaWrapper(DeltaWrapper.DELTA_NO_OP, new DeltaNoOp(3))),
        100L, null, null);
    byte[] bytes = withHeader(new WriteAction() {
      @Override
      public void write(TProtocol protocol) throws Exception {
        sent.write(protocol);
      }
    });

    SyncPayload read = SyncPayload.read(
        new ThriftDeserializationUtil().createProtocol(bytes, HEADER_LENGTH));

    // Compares the whole struct first; the asserts after it pin the fields one by one, including
    // the null of the unset syncToken.
    assertEquals(sent, read);
    assertEquals(100L, (long) read.firstDeltaSeqId);
    DeltaWrapper first = read.deltas.get(0);
    assertEquals(DeltaWrapper.DELTA_NEW_MESSAGE, first.getSetField());
    assertEquals("hello", first.getDeltaNewMessage().body);
    assertEquals(5L, (long) first.getDeltaNewMessage().messageMetadata.threadKey.threadFbId);
    assertEquals(3, (int) read.deltas.get(1).getDeltaNoOp().numNoOps);
    assertNull(read.syncToken);
  }

  @Test
  public void unknownFieldsAreSkipped() throws Exception {
    byte[] bytes = withHeader(new WriteAction() {
      @Override
      public void write(TProtocol protocol) throws Exception {
        // Field id 99 is not one that SyncPayload reads, so the reader must skip its string by
        // type and go on to syncToken, id 3.
        protocol.writeStructBegin(new TStruct("SyncPayload"));
        protocol.writeFieldBegin(new TField("unknown", TType.STRING, (short) 99));
        protocol.writeString("ignored");
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(new TField("syncToken", TType.STRING, (short) 3));
        protocol.writeString("token");
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
      }
    });

    SyncPayload read = SyncPayload.read(
        new ThriftDeserializationUtil().createProtocol(bytes, HEADER_LENGTH));

    assertEquals("token", read.syncToken);
    // No deltas field was written, so it stays null.
    assertNull(read.deltas);
  }

  @Test
  public void unionRefusesTheFieldItDoesNotHold() {
    DeltaWrapper delta = newMessageDelta(5L, "hello");
    try {
      delta.getDeltaNoOp();
      // fail() throws AssertionError, which is not a RuntimeException, so it escapes the catch
      // when the getter returns normally.
      fail();
    } catch (RuntimeException expected) {
      // the union holds the new message delta
    }
  }

  @Test
  public void thePayloadIsFoundAfterTheMqttHeader() throws Exception {
    final SyncPayload sent = new SyncPayload(null, null, "token", null);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TProtocol protocol = new TBinaryProtocol(new TIOStreamTransport(out));
    protocol.writeStructBegin(new TStruct("Header"));
    protocol.writeFieldBegin(new TField("traceInfo", TType.STRING, (short) 1));
    protocol.writeString("trace");
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(new TField("requestId", TType.I64, (short) 2));
    protocol.writeI64(77L);
    protocol.writeFieldEnd();
    protocol.writeFieldStop();
    protocol.writeStructEnd();
    // Byte count at which the header struct ends and the payload begins, since both are written
    // through the same protocol.
    int headerLength = out.size();
    sent.write(protocol);
    byte[] bytes = out.toByteArray();

    // The deserializer parses the header and reports where it stopped; reading the payload from
    // that offset must give back what was written.
    int offset = new MqttThriftHeaderDeserialization().deserialize(bytes).offset;

    assertEquals(headerLength, offset);
    assertEquals(sent,
        SyncPayload.read(new ThriftDeserializationUtil().createProtocol(bytes, offset)));
  }
}
