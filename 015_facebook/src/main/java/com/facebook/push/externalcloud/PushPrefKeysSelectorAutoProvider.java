/*
 * Injector factory for PushPrefKeysSelector that hands it providers, not instances, for the C2DM,
 * ADM, NNA and FBNS preference-key classes, leaving the selector to resolve each one through its
 * provider.
 */
package com.facebook.push.externalcloud;

import com.facebook.inject.AbstractProvider;
import com.facebook.push.adm.ADMPushPrefKeys;
import com.facebook.push.c2dm.C2DMPushPrefKeys;
import com.facebook.push.fbns.FbnsPushPrefKeys;
import com.facebook.push.nna.NNAPushPrefKeys;

public final class PushPrefKeysSelectorAutoProvider extends AbstractProvider<PushPrefKeysSelector> {
  @Override
  public PushPrefKeysSelector get() {
    return create();
  }

  public PushPrefKeysSelector create() {
    return new PushPrefKeysSelector(
        getProvider(C2DMPushPrefKeys.class),
        getProvider(ADMPushPrefKeys.class),
        getProvider(NNAPushPrefKeys.class),
        getProvider(FbnsPushPrefKeys.class));
  }
}
