package com.facebook.thrift;

import com.facebook.thrift.protocol.TProtocol;

/**
 * A generated thrift struct: it writes itself to a protocol (reading is each struct's static
 * {@code read(TProtocol)}) and describes itself for toString.
 */
public interface TBase {
  void write(TProtocol oprot) throws TException;

  /**
   * The struct as text, nested fields indented by {@code indent} levels when prettyPrint is set.
   */
  String describeIndented(int indent, boolean prettyPrint);
}
