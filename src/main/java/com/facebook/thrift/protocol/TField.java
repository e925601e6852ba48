package com.facebook.thrift.protocol;

/**
 * The header of one field: name, type code ({@link TType}) and field id.
 */
public class TField {
  public final String name;
  public final byte type;
  public final short id;

  public TField() {
    this("", TType.STOP, (short) 0);
  }

  public TField(String name, byte type, short id) {
    this.name = name;
    this.type = type;
    this.id = id;
  }
}
