package com.facebook.thrift.protocol;

/**
 * The header of a map: key type, value type and size.
 */
public final class TMap {
  public final byte keyType;
  public final byte valueType;
  public final int size;

  public TMap(byte keyType, byte valueType, int size) {
    this.keyType = keyType;
    this.valueType = valueType;
    this.size = size;
  }
}
