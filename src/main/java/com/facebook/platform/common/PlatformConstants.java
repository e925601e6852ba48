package com.facebook.platform.common;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

/**
 * Constants of the platform protocol that other apps use to call this one.
 */
public final class PlatformConstants {

  /**
   * The protocol versions that the app answers to. The code names no version number, so none is
   * listed: the platform provider reports that no protocol version is supported.
   */
  public static final Collection<Integer> PROTOCOL_VERSIONS = ImmutableList.of();

  private PlatformConstants() {
  }
}
