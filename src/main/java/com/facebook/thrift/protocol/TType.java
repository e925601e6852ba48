/*
 * These are the one-byte type codes found in field and collection headers. TProtocolUtil.skip
 * dispatches on them and throws a TException for any code it has no case for, VOID included.
 */
package com.facebook.thrift.protocol;

/**
 * The type codes a field header carries.
 */
public final class TType {
  /**
   * STOP ends a struct's fields and is followed by no id and no value.
   */
  public static final byte STOP = 0;
  public static final byte VOID = 1;
  public static final byte BOOL = 2;
  public static final byte BYTE = 3;
  public static final byte DOUBLE = 4;
  public static final byte I16 = 6;
  public static final byte I32 = 8;
  public static final byte I64 = 10;
  public static final byte STRING = 11;
  public static final byte STRUCT = 12;
  public static final byte MAP = 13;
  public static final byte SET = 14;
  public static final byte LIST = 15;

  private TType() {
  }
}
