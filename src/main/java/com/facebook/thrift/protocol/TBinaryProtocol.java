/*
 * Each write puts a value's big-endian bytes into an 8-byte scratch buffer owned by the instance
 * and passes them to the transport. Each read fills the same buffer from the transport and
 * rebuilds the value. The end markers for structs, fields and collections write and read nothing,
 * and readStructBegin returns a fixed nameless header. A size read from the stream is rejected
 * when it is negative, so headers read here always carry a known count.
 */
package com.facebook.thrift.protocol;

import com.facebook.thrift.TException;
import com.facebook.thrift.transport.TTransport;

import java.nio.charset.StandardCharsets;

/**
 * The thrift binary encoding: big-endian numbers, a field as its type byte and 16-bit id, a
 * string or binary as its 32-bit length and bytes, a list or set as its element type byte and
 * 32-bit size, a map as its key and value type bytes and 32-bit size. Struct and field names are
 * not sent.
 */
public class TBinaryProtocol extends TProtocol {
  /**
   * A single shared header is returned for every struct that is read, since names are not on the
   * wire.
   */
  private static final TStruct ANONYMOUS_STRUCT = new TStruct("");

  /**
   * Eight bytes is enough for the widest value, an i64. Every read and write overwrites it, so
   * calls on one instance must not overlap.
   */
  private final byte[] buffer = new byte[8];

  public TBinaryProtocol(TTransport trans) {
    super(trans);
  }

  @Override
  public void writeStructBegin(TStruct struct) throws TException {
  }

  @Override
  public void writeStructEnd() throws TException {
  }

  @Override
  public void writeFieldBegin(TField field) throws TException {
    writeByte(field.type);
    writeI16(field.id);
  }

  @Override
  public void writeFieldEnd() throws TException {
  }

  @Override
  public void writeFieldStop() throws TException {
    // The STOP byte is written alone, with no id, and readFieldBegin relies on this.
    writeByte(TType.STOP);
  }

  @Override
  public void writeMapBegin(TMap map) throws TException {
    writeByte(map.keyType);
    writeByte(map.valueType);
    writeI32(map.size);
  }

  @Override
  public void writeMapEnd() throws TException {
  }

  @Override
  public void writeListBegin(TList list) throws TException {
    writeByte(list.elemType);
    writeI32(list.size);
  }

  @Override
  public void writeListEnd() throws TException {
  }

  @Override
  public void writeSetBegin(TSet set) throws TException {
    writeByte(set.elemType);
    writeI32(set.size);
  }

  @Override
  public void writeSetEnd() throws TException {
  }

  @Override
  public void writeBool(boolean b) throws TException {
    // True is written as 1 and false as 0; readBool treats any nonzero byte as true.
    writeByte(b ? (byte) 1 : (byte) 0);
  }

  @Override
  public void writeByte(byte b) throws TException {
    buffer[0] = b;
    trans.write(buffer, 0, 1);
  }

  @Override
  public void writeI16(short i16) throws TException {
    // The high byte goes first, so 258 (0x0102) is sent as 01 02.
    buffer[0] = (byte) (i16 >> 8);
    buffer[1] = (byte) i16;
    trans.write(buffer, 0, 2);
  }

  @Override
  public void writeI32(int i32) throws TException {
    for (int i = 0; i < 4; i++) {
      // At i = 0 the shift is 24, so the most significant byte comes first: 1 is sent as 00 00 00
      // 01 and -1 as FF FF FF FF.
      buffer[i] = (byte) (i32 >> (8 * (3 - i)));
    }
    trans.write(buffer, 0, 4);
  }

  @Override
  public void writeI64(long i64) throws TException {
    for (int i = 0; i < 8; i++) {
      buffer[i] = (byte) (i64 >> (8 * (7 - i)));
    }
    trans.write(buffer, 0, 8);
  }

  @Override
  public void writeDouble(double dub) throws TException {
    // A double is sent as its IEEE 754 bit pattern in an i64; doubleToLongBits turns every NaN
    // into the same bit pattern.
    writeI64(Double.doubleToLongBits(dub));
  }

  @Override
  public void writeString(String str) throws TException {
    // The length prefix counts UTF-8 bytes, not chars, so "é" is sent with length 2.
    writeBinary(str.getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public void writeBinary(byte[] bin) throws TException {
    writeI32(bin.length);
    trans.write(bin, 0, bin.length);
  }

  @Override
  public TStruct readStructBegin() throws TException {
    return ANONYMOUS_STRUCT;
  }

  @Override
  public void readStructEnd() throws TException {
  }

  @Override
  public TField readFieldBegin() throws TException {
    byte type = readByte();
    // No id follows a STOP, so reading one here would take bytes that belong to whatever comes
    // after the struct; the id is set to 0 instead.
    short id = type == TType.STOP ? 0 : readI16();
    return new TField("", type, id);
  }

  @Override
  public void readFieldEnd() throws TException {
  }

  @Override
  public TMap readMapBegin() throws TException {
    byte keyType = readByte();
    byte valueType = readByte();
    // The key and value types are read before the size, the same order writeMapBegin uses.
    return new TMap(keyType, valueType, readSize());
  }

  @Override
  public void readMapEnd() throws TException {
  }

  @Override
  public TList readListBegin() throws TException {
    byte elemType = readByte();
    return new TList(elemType, readSize());
  }

  @Override
  public void readListEnd() throws TException {
  }

  @Override
  public TSet readSetBegin() throws TException {
    byte elemType = readByte();
    return new TSet(elemType, readSize());
  }

  @Override
  public void readSetEnd() throws TException {
  }

  @Override
  public boolean readBool() throws TException {
    return readByte() != 0;
  }

  @Override
  public byte readByte() throws TException {
    readFully(buffer, 1);
    return buffer[0];
  }

  @Override
  public short readI16() throws TException {
    readFully(buffer, 2);
    // Masking each byte to 0..255 keeps a negative low byte from spreading ones over the high
    // byte; the cast to short then restores the sign, e.g. FF FE reads as -2.
    return (short) (((buffer[0] & 0xff) << 8) | (buffer[1] & 0xff));
  }

  @Override
  public int readI32() throws TException {
    readFully(buffer, 4);
    int value = 0;
    for (int i = 0; i < 4; i++) {
      value = (value << 8) | (buffer[i] & 0xff);
    }
    return value;
  }

  @Override
  public long readI64() throws TException {
    readFully(buffer, 8);
    long value = 0;
    for (int i = 0; i < 8; i++) {
      // The long mask 0xffL widens each byte to an unsigned long before it is shifted in, so the
      // first byte read ends up as the most significant.
      value = (value << 8) | (buffer[i] & 0xffL);
    }
    return value;
  }

  @Override
  public double readDouble() throws TException {
    return Double.longBitsToDouble(readI64());
  }

  @Override
  public String readString() throws TException {
    return new String(readBinary(), StandardCharsets.UTF_8);
  }

  @Override
  public byte[] readBinary() throws TException {
    int size = readSize();
    // The array is sized from a length taken from the stream itself, before any of its bytes are
    // read.
    byte[] bytes = new byte[size];
    trans.readAll(bytes, 0, size);
    return bytes;
  }

  private int readSize() throws TException {
    int size = readI32();
    // A negative size is refused, so a list, set or map header read here never asks for peekList,
    // and TProtocolUtil.skip always uses the count.
    if (size < 0) {
      throw new TException("Negative size: " + size);
    }
    return size;
  }

  private void readFully(byte[] buf, int len) throws TException {
    trans.readAll(buf, 0, len);
  }
}
