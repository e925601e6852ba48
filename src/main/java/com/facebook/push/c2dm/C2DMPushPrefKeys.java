package com.facebook.push.c2dm;

import com.facebook.push.externalcloud.PushPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Where the registration with Google cloud messaging is kept.
 */
@Singleton
public class C2DMPushPrefKeys extends PushPrefKeys {
  @Inject
  public C2DMPushPrefKeys() {
    super("c2dm");
  }
}
