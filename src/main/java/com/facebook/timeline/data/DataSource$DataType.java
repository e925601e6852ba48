package com.facebook.timeline.data;

/**
 * Where loaded data came from: the whole result, a preview of it, or the local cache.
 */
public enum DataSource$DataType {
  ALL,
  PREVIEW,
  LOCAL
}
