package com.facebook.common.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides a couple frequently used APIs for the ObjectMapper,
 * but wraps the IOExceptions in Runtime exceptions.
 */
@Singleton
public class ObjectMapperWithUncheckedException {
  /**
   * This can be any ObjectMapper from the injector, not only an FbObjectMapper.
   */
  private final ObjectMapper mapper;

  @Inject
  public ObjectMapperWithUncheckedException(ObjectMapper mapper) {
    this.mapper = mapper;
  }

  /**
   * An IOException from reading p is rethrown as JsonParseRuntimeException, so callers need no
   * throws clause.
   */
  public JsonNode readTree(String p) {
    try {
      return mapper.readTree(p);
    } catch (IOException ex) {
      throw new JsonParseRuntimeException(ex);
    }
  }
}
