package com.facebook.thrift.protocol;

/**
 * The header of a struct: its name.
 */
public final class TStruct {
  public final String name;

  public TStruct() {
    this("");
  }

  public TStruct(String name) {
    this.name = name;
  }
}
