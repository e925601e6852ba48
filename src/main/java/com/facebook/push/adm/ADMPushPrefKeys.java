package com.facebook.push.adm;

import com.facebook.push.externalcloud.PushPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Where the registration with Amazon device messaging is kept.
 */
@Singleton
public class ADMPushPrefKeys extends PushPrefKeys {
  @Inject
  public ADMPushPrefKeys() {
    super("adm");
  }
}
