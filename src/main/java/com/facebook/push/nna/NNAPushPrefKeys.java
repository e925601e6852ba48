package com.facebook.push.nna;

import com.facebook.push.externalcloud.PushPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Where the registration with Nokia notifications is kept.
 */
@Singleton
public class NNAPushPrefKeys extends PushPrefKeys {
  @Inject
  public NNAPushPrefKeys() {
    super("nna");
  }
}
