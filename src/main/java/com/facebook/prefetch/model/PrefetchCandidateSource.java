package com.facebook.prefetch.model;

/**
 * What named a profile as worth prefetching. Rows store the ordinal, so new values go at the end.
 */
public enum PrefetchCandidateSource {
  UNKNOWN,
}
