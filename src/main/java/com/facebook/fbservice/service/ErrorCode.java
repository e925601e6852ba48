package com.facebook.fbservice.service;

/**
 * Why an operation failed.
 */
public enum ErrorCode {
  NO_ERROR,
  API_ERROR,
  CONNECTION_FAILURE,
  REFUSED_STREAM,
  CACHE_DISK_ERROR,
  OTHER
}
