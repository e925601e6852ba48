package com.facebook.fbservice.service;

/**
 * How far a fetch may trust cached data before it asks the server.
 */
public enum DataFreshnessParam {
  /** Always ask the server. */
  CHECK_SERVER_FOR_NEW_DATA,
  /** Use cached data that is still up to date, else ask the server. */
  PREFER_CACHE_IF_UP_TO_DATE,
  /** Any cached data will do; ask the server only when there is none. */
  STALE_DATA_OKAY,
  /** Never ask the server. */
  DO_NOT_CHECK_SERVER
}
