/*
 * Stores objects as JSON bytes through a Jackson object mapper. Null passes through in both
 * directions, and Jackson failures are rethrown unchecked.
 */
package com.facebook.graphql.flatcache;

import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.base.Throwables;

import java.io.IOException;

public class JsonBlobStorage implements BlobStorage {
  private final FbObjectMapper mapper;
  private final JsonFactory jsonFactory;

  public JsonBlobStorage(FbObjectMapper mapper) {
    this.mapper = mapper;
    // Parsers made by the mapper's own factory can bind values through readValueAs.
    jsonFactory = this.mapper.getFactory();
  }

  @Override
  public <T> byte[] serialize(T object) {
    try {
      return object == null ? null : mapper.writeValueAsBytes(object);
    } catch (JsonProcessingException e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public <T> T deserialize(Class<T> cls, byte[] blob) {
    try {
      return blob == null ? null : jsonFactory.createParser(blob).readValueAs(cls);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }
}
