package com.facebook.common.datastream;

import java.io.DataInput;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that writes itself to a data stream; its class offers a {@link Reader} that reads it
 * back from what it wrote.
 */
public interface DataStreamable {
  void writeToStream(DataOutputStream out) throws IOException;

  /**
   * Reads one object, consuming exactly what writeToStream wrote.
   */
  interface Reader<T> {
    T readFromStream(DataInput in) throws IOException;
  }
}
