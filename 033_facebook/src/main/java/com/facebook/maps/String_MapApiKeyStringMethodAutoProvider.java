/*
 * Produces the map API key by passing the injected FbAppType to MapsModule.provideMapApiKey. The
 * key comes either from a given injector or from the provider's own injector, and is recomputed on
 * every call.
 */
package com.facebook.maps;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class String_MapApiKeyStringMethodAutoProvider extends AbstractProvider<String> {
  private static String create(InjectorLike injectorLike) {
    return MapsModule.provideMapApiKey((FbAppType) injectorLike.getInstance(FbAppType.class));
  }

  @Override
  public String get() {
    return MapsModule.provideMapApiKey((FbAppType) getInstance(FbAppType.class));
  }

  public static String fromInjector(InjectorLike injectorLike) {
    return create(injectorLike);
  }
}
