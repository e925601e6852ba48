/*
 * Takes part in the background configuration fetch. It merges the gatekeeper names of all bound
 * GatekeeperSetProviders and offers one batch operation that fetches them with a session. It then
 * writes the reply into the shared preferences under the GkPrefKeys keys that GatekeeperUtil
 * reads. The operation name ties the request to its result, and the component reports one hour as
 * its cache duration.
 */
package com.facebook.gk;

import android.app.AlarmManager;
import android.os.Bundle;

import com.facebook.config.background.AbstractConfigurationComponent;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Fetches the gatekeepers that the bound {@link GatekeeperSetProvider}s name, as part of the
 * background configuration fetch, and stores each value where {@link GatekeeperUtil} reads it.
 */
public class GkConfigurationComponent extends AbstractConfigurationComponent {

  /**
   * The same name tags the batch operation and looks up its result. The two must stay equal or the
   * result is never found and nothing is stored.
   */
  private static final String OPERATION_NAME = "fetchGatekeepers";

  private final Set<GatekeeperSetProvider> gatekeeperSetProviders;
  private final FetchGatekeepersMethod fetchGatekeepersMethod;
  private final FbSharedPreferences preferences;

  @Inject
  public GkConfigurationComponent(
      Set<GatekeeperSetProvider> gatekeeperSetProviders,
      FetchGatekeepersMethod fetchGatekeepersMethod,
      FbSharedPreferences preferences) {
    this.gatekeeperSetProviders = gatekeeperSetProviders;
    this.fetchGatekeepersMethod = fetchGatekeepersMethod;
    this.preferences = preferences;
  }

  /**
   * Built with the gatekeeper set providers that the modules bind.
   */
  public static GkConfigurationComponent getInstance(InjectorLike injector) {
    // Uses a plain FetchGatekeepersMethod, so no device_id is sent. The injected constructor takes
    // whichever method is bound.
    return new GkConfigurationComponent(
        injector.getSet(GatekeeperSetProvider.class),
        new FetchGatekeepersMethod(),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector));
  }

  /**
   * The builder drops names that several providers share, so each gatekeeper is asked for once.
   */
  ImmutableSet<String> getGatekeeperNames() {
    ImmutableSet.Builder<String> builder = ImmutableSet.builder();
    for (GatekeeperSetProvider provider : gatekeeperSetProviders) {
      builder.addAll(provider.getGatekeepers());
    }
    return builder.build();
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public long getCacheDuration() {
    return AlarmManager.INTERVAL_HOUR;
  }

  @Override
  public BatchComponent getBatchComponent() {
    // The names are fixed here and captured by the component, so the providers are read once per
    // batch component. With no names there is no operation, and null is returned.
    final ImmutableSet<String> names = getGatekeeperNames();
    if (names.isEmpty()) {
      return null;
    }
    return new BatchComponent() {
      @Override
      public List<BatchOperation> getBatchOperations() {
        FetchGatekeepersParams params =
            new FetchGatekeepersParams(names, FetchGatekeepersParams.Session.IS_SESSION);
        return ImmutableList.of(
            BatchOperation.newBuilder(fetchGatekeepersMethod, params).setName(OPERATION_NAME).build());
      }

      @Override
      public void onBatchResults(Map<String, Object> results) {
        storeGatekeepers((Bundle) results.get(OPERATION_NAME));
      }
    };
  }

  /**
   * Writes every fetched value and the fetch time in one commit; an empty reply writes nothing.
   */
  void storeGatekeepers(Bundle gatekeepers) {
    if (gatekeepers == null || gatekeepers.isEmpty()) {
      return;
    }
    // Names missing from the reply keep their stored values; nothing is removed.
    FbSharedPreferences.Editor editor = preferences.edit();
    for (String name : gatekeepers.keySet()) {
      editor.putBoolean(GkPrefKeys.forGatekeeper(name), gatekeepers.getBoolean(name));
    }
    editor.putLong(GkPrefKeys.LAST_UPDATE_TIME, System.currentTimeMillis());
    editor.commit();
  }
}
