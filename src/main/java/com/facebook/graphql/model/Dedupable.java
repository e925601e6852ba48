package com.facebook.graphql.model;

/**
 * A model that lists drop repeats of: two with the same key are the same thing.
 */
public interface Dedupable {
  String getDedupKey();
}
