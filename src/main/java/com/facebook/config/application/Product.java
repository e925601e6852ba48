package com.facebook.config.application;

/**
 * Which of the maker's apps this build is.
 */
public enum Product {
  FB,
  MESSENGER,
  PAA,
  PHONE,
  UNKNOWN
}
