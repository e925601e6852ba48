package com.facebook.common.datastream;

import com.google.common.collect.ImmutableSet;

import java.io.DataInput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

/**
 * Collections are written as a big-endian 4-byte count followed by each element. For example, two
 * elements give 00 00 00 02 and then their bytes. Readers must use the same element format.
 */
public class DataStreamables {
  /**
   * Serialize the given collection to the output stream, saving element count,
   * then each element via {@link DataStreamable#writeToStream}.
   */
  public static <T extends DataStreamable> void writeCollection(DataOutputStream out,
      Collection<T> collection) throws IOException {
    out.writeInt(collection.size());
    for (T element : collection) {
      element.writeToStream(out);
    }
  }

  /**
   * Parse an {@link com.google.common.collect.ImmutableSet} from the given input stream.
   */
  public static <T extends DataStreamable> Set<T> readSet(DataInput in,
      DataStreamable.Reader<T> reader) {
    try {
      ImmutableSet.Builder<T> parsed = ImmutableSet.builder();
      // A zero or negative count yields an empty set. Equal elements collapse, so the set may be
      // smaller than the count. A null element makes ImmutableSet throw.
      int size = in.readInt();
      for (int i = 0; i < size; ++i) {
        parsed.add(reader.readFromStream(in));
      }
      return parsed.build();
    } catch (IOException e) {
      // The IOException escapes unchecked, so callers need no throws clause, yet it is still an
      // IOException at runtime.
      throw sneakyThrow(e);
    }
  }

  /**
   * Serialize the given collection to the output stream, saving element count,
   * then each element via {@link ExternalTypes.Handler#writeToStream}.
   */
  public static <T> void writeCollectionWithHandler(
      DataOutputStream out, ExternalTypes.Handler<T> handler, Collection<T> collection)
      throws IOException {
    out.writeInt(collection.size());
    for (T element : collection) {
      handler.writeToStream(out, element);
    }
  }

  /**
   * Parse an {@link com.google.common.collect.ImmutableSet} from the given input stream.
   */
  public static <T> Set<T> readSetWithHandler(
      DataInput in, ExternalTypes.Handler<T> handler) {
    try {
      ImmutableSet.Builder<T> parsed = ImmutableSet.builder();
      int size = in.readInt();
      for (int i = 0; i < size; ++i) {
        parsed.add(handler.readFromStream(in));
      }
      return parsed.build();
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /** Rethrows the given throwable unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so nothing is converted. Declaring a RuntimeException return only lets
    // callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }
}
