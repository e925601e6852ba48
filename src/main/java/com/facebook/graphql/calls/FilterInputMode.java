package com.facebook.graphql.calls;

/**
 * Which recent searches a query returns: all of them, or only those of entities (no keywords);
 * sent as the name of the constant.
 */
public enum FilterInputMode {
  ALL,
  ENTITY_ONLY
}
