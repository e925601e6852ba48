package com.facebook.config.application;

/**
 * Which of the maker's apps this build is.
 */
public enum Product {
  FB4A,
  MESSENGER,
  PAA,
  PHONE,
  UNKNOWN
}
