/*
 * Supplies the default autoplay setting, computed by
 * VideoSettingsModule.getDefaultAutoPlaySettingsFromServer from two boolean providers, one for
 * autoplay off and one for Wi-Fi only. get() computes a fresh value through this provider on each
 * call, while getAutoPlaySetting computes it once with the application injector, caches it in a
 * static field and returns that value afterwards.
 */
package com.facebook.video.settings;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class AutoPlaySettingValue_DefaultAutoPlaySettingsFromServerMethodAutoProvider extends AbstractProvider<VideoPrefs$AutoPlaySettingValue> {
  @Override
  public final VideoPrefs$AutoPlaySettingValue get() {
    return computeSetting();
  }

  private VideoPrefs$AutoPlaySettingValue computeSetting() {
    return VideoSettingsModule.getDefaultAutoPlaySettingsFromServer(Boolean_IsVideoDefaultAutoplaySettingOffGatekeeperAutoProvider.createAutoplayOffProvider(this), Boolean_IsVideoDefaultAutoplaySettingWifiOnlyGatekeeperAutoProvider.createWifiOnlyProvider(this));
  }

  private static VideoPrefs$AutoPlaySettingValue computeSetting(InjectorLike injector) {
    return VideoSettingsModule.getDefaultAutoPlaySettingsFromServer(Boolean_IsVideoDefaultAutoplaySettingOffGatekeeperAutoProvider.createAutoplayOffProvider(injector), Boolean_IsVideoDefaultAutoplaySettingWifiOnlyGatekeeperAutoProvider.createWifiOnlyProvider(injector));
  }

  private static volatile VideoPrefs$AutoPlaySettingValue instance;
  public static VideoPrefs$AutoPlaySettingValue getAutoPlaySetting(@Nullable final InjectorLike initInjector) {
    // Checked again under the class lock, so concurrent first calls compute once; a null injector
    // before initialization leaves the result null.
    if(instance == null) {
      synchronized(AutoPlaySettingValue_DefaultAutoPlaySettingsFromServerMethodAutoProvider.class) {
        if (instance == null && initInjector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          final byte init = scopeSet.enterSingletonScope();

          try {
            final InjectorThreadStack scopedThreadStack = initInjector.getInstance(SingletonScope.class).enterScope();

            try {
              final InjectorLike injector = initInjector.getApplicationInjector();
              instance = computeSetting(injector);
            }
            finally {
              // Scopes are exited in finally blocks in reverse order of entry, so a failing
              // computation does not leave the thread in singleton scope.
              SingletonScope.exitScope(scopedThreadStack);
            }
          }
          finally {
            scopeSet.exitScope(init);
          }
        }
      }
    }
    return instance;
  }

}
