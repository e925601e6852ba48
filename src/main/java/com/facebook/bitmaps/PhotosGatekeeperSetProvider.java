package com.facebook.bitmaps;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The gatekeepers that the bitmaps module reads: none, as its classes read no gatekeeper.
 */
@Singleton
public class PhotosGatekeeperSetProvider implements GatekeeperSetProvider {
  private static final PhotosGatekeeperSetProvider INSTANCE = new PhotosGatekeeperSetProvider();

  @Inject
  public PhotosGatekeeperSetProvider() {
  }

  public static PhotosGatekeeperSetProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
