/*
 * Writes and reads collections as an int count followed by each element. Elements go either
 * through their own writeToStream or through a separate handler for types that cannot implement
 * DataStreamable. Each read method expects exactly the layout its matching write method produced.
 */
package com.facebook.common.datastream;

import com.google.common.collect.ImmutableSet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

/**
 * Helpers for DataStreamable.
 */
public class DataStreamables {
  
  public static <T extends DataStreamable> void writeCollection(
      DataOutputStream ds,
      Collection<T> x
      ) throws IOException {
    ds.writeInt(x.size());
    
    for (T t : x) {
      t.writeToStream(ds);
    }
  }
  
  public static <T extends DataStreamable> Set<T> readSet(
      DataInputStream ds,
      DataStreamable$Reader<T> r) {
    
    try {
      ImmutableSet.Builder<T> ret = ImmutableSet.builder();
      
      // A count of zero or less skips the loop and yields an empty set. Duplicate elements
      // collapse, so the set may hold fewer than count elements.
      int count = ds.readInt();
      
      for (int i = 0 ; i < count ; ++i) {
        ret.add(r.read(ds));
      }
      
      return ret.build();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static <T> void writeHandledCollection(
      DataOutputStream ds,
      ExternalTypes$Handler<T> handler,
      Collection<T> x
    ) throws IOException {
      ds.writeInt(x.size());
      
      for (T t : x) {
        handler.write(ds, t);
      }
    }
  
  public static <T> Set<T> readHandledSet(
      DataInputStream ds,
      ExternalTypes$Handler<T> handler) {
    
    try {
      ImmutableSet.Builder<T> ret = ImmutableSet.builder();
      
      int count = ds.readInt();
      
      for (int i = 0 ; i < count ; ++i) {
        ret.add(handler.read(ds));
      }
      
      return ret.build();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
    throw (E) t;
  }
}
