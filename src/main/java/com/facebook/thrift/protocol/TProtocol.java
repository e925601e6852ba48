/*
 * The base class for wire encodings of thrift values over a transport, which is fixed when the
 * protocol is built. Subclasses supply every write and read. A struct is written as
 * writeStructBegin, then for each field writeFieldBegin, the value and writeFieldEnd, then
 * writeFieldStop and writeStructEnd. Reads follow the same order and loop until a field of type
 * STOP appears, as TProtocolUtil.skip does. Collections follow a Begin, elements, End order, with
 * each map key directly followed by its value. Begin and End calls must stay paired even where an
 * encoding writes nothing for them.
 */
package com.facebook.thrift.protocol;

import com.facebook.thrift.TException;
import com.facebook.thrift.transport.TTransport;

/**
 * Reads and writes thrift values on a transport in one wire encoding.
 */
public abstract class TProtocol {
  /**
   * This is the stream that both reads and writes use; it is final and set only by the
   * constructor.
   */
  protected final TTransport trans;

  protected TProtocol(TTransport trans) {
    this.trans = trans;
  }

  public TTransport getTransport() {
    return trans;
  }

  public abstract void writeStructBegin(TStruct struct) throws TException;

  public abstract void writeStructEnd() throws TException;

  public abstract void writeFieldBegin(TField field) throws TException;

  public abstract void writeFieldEnd() throws TException;

  /**
   * This is written after a struct's last field and is what ends a reader's field loop.
   */
  public abstract void writeFieldStop() throws TException;

  /**
   * After the header come exactly size entries, each written as a key followed by its value.
   */
  public abstract void writeMapBegin(TMap map) throws TException;

  public abstract void writeMapEnd() throws TException;

  public abstract void writeListBegin(TList list) throws TException;

  public abstract void writeListEnd() throws TException;

  public abstract void writeSetBegin(TSet set) throws TException;

  public abstract void writeSetEnd() throws TException;

  public abstract void writeBool(boolean b) throws TException;

  public abstract void writeByte(byte b) throws TException;

  public abstract void writeI16(short i16) throws TException;

  public abstract void writeI32(int i32) throws TException;

  public abstract void writeI64(long i64) throws TException;

  public abstract void writeDouble(double dub) throws TException;

  public abstract void writeString(String str) throws TException;

  public abstract void writeBinary(byte[] bin) throws TException;

  /**
   * Called before the first readFieldBegin of a struct; the returned name may be empty when the
   * encoding does not send names.
   */
  public abstract TStruct readStructBegin() throws TException;

  public abstract void readStructEnd() throws TException;

  /**
   * The next field's header; its type is {@link TType#STOP} after the struct's last field.
   */
  public abstract TField readFieldBegin() throws TException;

  public abstract void readFieldEnd() throws TException;

  public abstract TMap readMapBegin() throws TException;

  public abstract void readMapEnd() throws TException;

  public abstract TList readListBegin() throws TException;

  public abstract void readListEnd() throws TException;

  public abstract TSet readSetBegin() throws TException;

  public abstract void readSetEnd() throws TException;

  public abstract boolean readBool() throws TException;

  public abstract byte readByte() throws TException;

  public abstract short readI16() throws TException;

  public abstract int readI32() throws TException;

  public abstract long readI64() throws TException;

  public abstract double readDouble() throws TException;

  public abstract String readString() throws TException;

  /**
   * Reads a length-prefixed byte array; readString is the same bytes decoded as text.
   */
  public abstract byte[] readBinary() throws TException;

  /**
   * For a list whose header gave no size: whether another element follows. Encodings that
   * always send the size never need it.
   */
  public boolean peekList() throws TException {
    // With this default, a header with a negative size yields no elements: TProtocolUtil.skip's
    // loop for such a header ends at once.
    return false;
  }
}
