package com.facebook.ui.media.cache;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The gatekeepers that the media cache module reads. It binds none by name (its error logging
 * flag defaults to off), so the set is empty.
 */
public class MediaCacheModuleGatekeeperSetProvider implements GatekeeperSetProvider {
  @Inject
  public MediaCacheModuleGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
