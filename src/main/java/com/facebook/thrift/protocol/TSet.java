package com.facebook.thrift.protocol;

/**
 * The header of a set: element type and size.
 */
public final class TSet {
  public final byte elemType;
  public final int size;

  public TSet(byte elemType, int size) {
    this.elemType = elemType;
    this.size = size;
  }
}
