package com.facebook.prefs.shared;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

/**
 * Carries preferences from one form of the prefs database to the next; values that are not plain
 * text are read and written as JSON with the shared ObjectMapper.
 */
public class PrefsMigrator {
  private final ObjectMapper objectMapper;

  @Inject
  public PrefsMigrator(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }
}
