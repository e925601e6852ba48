/*
 * Converts objects to byte arrays and back, given the target class.
 */
package com.facebook.graphql.flatcache;

public interface BlobStorage {
  <T> T deserialize(Class<T> cls, byte[] blob);
  <T> byte[] serialize(T object);
}
