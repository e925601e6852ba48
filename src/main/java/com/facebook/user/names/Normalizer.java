package com.facebook.user.names;

/**
 * Brings names to one form for matching what a user typed.
 */
public interface Normalizer {
  String normalize(String text);
}
