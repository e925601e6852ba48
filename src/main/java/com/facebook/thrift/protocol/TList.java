package com.facebook.thrift.protocol;

/**
 * The header of a list: element type and size. A negative size means the count is not known
 * in advance and the reader asks {@link TProtocol#peekList()} whether more elements follow.
 */
public final class TList {
  public final byte elemType;
  public final int size;

  public TList() {
    this(TType.STOP, 0);
  }

  public TList(byte elemType, int size) {
    this.elemType = elemType;
    this.size = size;
  }
}
