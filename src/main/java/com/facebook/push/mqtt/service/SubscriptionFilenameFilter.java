package com.facebook.push.mqtt.service;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the finished subscription files ("*.sub"), not the ".sub.tmp" files still being written.
 */
public final class SubscriptionFilenameFilter implements FilenameFilter {
  public static final SubscriptionFilenameFilter INSTANCE = new SubscriptionFilenameFilter();

  private SubscriptionFilenameFilter() {
  }

  @Override
  public boolean accept(File dir, String filename) {
    return filename.endsWith(".sub");
  }
}
