package com.facebook.maps;

import android.net.Uri;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.maps.abtest.StaticMapQuickExperiment;
import com.facebook.maps.config.MapPrefKeys;
import com.facebook.maps.config.StaticMapHostInfo;
import com.facebook.maps.config.StaticMapHostInfoHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Where static map images come from: the static map service of the static map experiment, or,
 * while the dynamic static map host gatekeeper is on, the map host that the maps config last
 * sent, until it expires.
 */
@Singleton
public class MapUriBuilderFactory {
  private static MapUriBuilderFactory instance;

  private final QuickExperimentController quickExperimentController;
  private final StaticMapQuickExperiment staticMapQuickExperiment;
  private final FbSharedPreferences sharedPreferences;
  private final StaticMapHostInfoHelper hostInfoHelper;
  private final Provider<TriState> isDynamicStaticMapHostEnabled;
  private final Clock clock;

  @Inject
  public MapUriBuilderFactory(
      QuickExperimentController quickExperimentController,
      StaticMapQuickExperiment staticMapQuickExperiment,
      FbSharedPreferences sharedPreferences,
      StaticMapHostInfoHelper hostInfoHelper,
      Provider<TriState> isDynamicStaticMapHostEnabled,
      Clock clock) {
    this.quickExperimentController = quickExperimentController;
    this.staticMapQuickExperiment = staticMapQuickExperiment;
    this.sharedPreferences = sharedPreferences;
    this.hostInfoHelper = hostInfoHelper;
    this.isDynamicStaticMapHostEnabled = isDynamicStaticMapHostEnabled;
    this.clock = clock;
  }

  /** The one factory of the app, made from the application injector on first use. */
  public static MapUriBuilderFactory fromInjector(@Nullable InjectorLike injector) {
    synchronized (MapUriBuilderFactory.class) {
      if (instance == null && injector != null) {
        final InjectorLike appInjector = injector.getApplicationInjector();
        instance = new MapUriBuilderFactory(
            appInjector.getInstance(QuickExperimentController.class),
            StaticMapQuickExperiment.getInstance(appInjector),
            appInjector.getInstance(FbSharedPreferences.class),
            StaticMapHostInfoHelper.getInstance(appInjector),
            new Provider<TriState>() {
              @Override
              public TriState get() {
                return TriState_IsDynamicStaticMapHostEnabledGatekeeperAutoProvider
                    .fromInjector(appInjector);
              }
            },
            SystemClockMethodAutoProvider.getInstance(appInjector));
      }
    }
    return instance;
  }

  /** The host that static map images are fetched from now. */
  public String getMapHost() {
    if (isDynamicStaticMapHostEnabled.get().asBoolean(false)) {
      String serializedHostInfo =
          sharedPreferences.getString(MapPrefKeys.STATIC_MAP_HOST_KEY, null);
      if (!StringUtil.isEmpty(serializedHostInfo)) {
        Optional<StaticMapHostInfo> hostInfo = hostInfoHelper.deserialize(serializedHostInfo);
        if (hostInfo.isPresent()
            && hostInfo.get().isValid()
            && clock.now() < hostInfo.get().expirationTime) {
          return hostOf(hostInfo.get().hostName);
        }
      }
    }
    return hostOf(quickExperimentController.getConfig(staticMapQuickExperiment).url);
  }

  /** The host of a service address; an address without a scheme is a host already. */
  private static String hostOf(String address) {
    String host = Uri.parse(address).getHost();
    return host != null ? host : address;
  }
}
