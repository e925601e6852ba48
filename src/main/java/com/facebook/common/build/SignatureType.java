package com.facebook.common.build;

/**
 * Which key a build is signed with: a developer's debug key or the release key. Apps only trust
 * each other's cross-process calls when they are signed alike.
 */
public enum SignatureType {
  DEBUG,
  PROD
}
