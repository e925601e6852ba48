/*
 * Supplies the messages sync API version as an Integer, computed by MessagesSyncModule from the V3
 * and V2 gatekeeper booleans. The static getVersion resolves both gatekeepers from a passed
 * injector, while the instance get uses this provider itself as the injector. Nothing is cached,
 * so each call reads both gatekeepers again.
 */
package com.facebook.orca.sync;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Integer_MessagesSyncApiVersionMethodAutoProvider extends AbstractProvider<Integer> {

  private static Integer createVersion(InjectorLike injector) {
    return MessagesSyncModule.provideMessagesSyncApiVersion(
        Boolean_IsMessagesSyncV3EnabledGatekeeperAutoProvider.getEnabled(injector),
        Boolean_IsMessagesSyncV2EnabledGatekeeperAutoProvider.getEnabled(injector));
  }

  public static Integer getVersion(InjectorLike injector) {
    return createVersion(injector);
  }

  public static Provider<Integer> getProvider(InjectorLike injector) {
    return new Provider_Integer_MessagesSyncApiVersionMethodAutoProvider__java_lang_Integer__com_facebook_orca_sync_annotations_MessagesSyncApiVersion__INJECTED_BY_TemplateInjector(injector);
  }

  public final Integer get() {
    return getVersion();
  }

  private Integer getVersion() {
    // Same argument order as the static path: V3 first, then V2.
    Boolean v3Enabled = Boolean_IsMessagesSyncV3EnabledGatekeeperAutoProvider.getEnabled(this);
    Boolean v2Enabled = Boolean_IsMessagesSyncV2EnabledGatekeeperAutoProvider.getEnabled(this);
    return MessagesSyncModule.provideMessagesSyncApiVersion(v3Enabled, v2Enabled);
  }
}
