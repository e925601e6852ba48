package com.facebook.push.fbns;

import com.facebook.push.externalcloud.PushPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Where the registration with the app's own push service is kept.
 */
@Singleton
public class FbnsPushPrefKeys extends PushPrefKeys {
  @Inject
  public FbnsPushPrefKeys() {
    super("fbns");
  }
}
