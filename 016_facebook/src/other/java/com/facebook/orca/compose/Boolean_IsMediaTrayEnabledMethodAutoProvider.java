/*
 * Decides whether the media tray is enabled from FbSharedPreferences, through
 * ComposeModule.isMediaTrayEnabled.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsMediaTrayEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * createInstance is the instance entry point here and is declared to return Object. Its value is
   * the Boolean from provideIsMediaTrayEnabled.
   */
  @Override
  public Object createInstance() {
      return provideIsMediaTrayEnabled();
  }

  /**
   * Mirrors provideIsMediaTrayEnabled but reads FbSharedPreferences from the given injector. Keep
   * both lookups in step if ComposeModule.isMediaTrayEnabled gains arguments.
   */
  private static Boolean resolveIsMediaTrayEnabled(InjectorLike injector) {
    return ComposeModule.isMediaTrayEnabled((FbSharedPreferences) injector.getInstance(FbSharedPreferences.class));
  }

  public Boolean provideIsMediaTrayEnabled() {
    return ComposeModule.isMediaTrayEnabled((FbSharedPreferences) getInstance(FbSharedPreferences.class));
  }

  public static Boolean getIsMediaTrayEnabled(InjectorLike injector) {
      return resolveIsMediaTrayEnabled(injector);
  }

  public static Provider<Boolean> getIsMediaTrayEnabledProvider(InjectorLike injector) {
    return (Provider) new Provider_Boolean_IsMediaTrayEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsMediaTrayEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
