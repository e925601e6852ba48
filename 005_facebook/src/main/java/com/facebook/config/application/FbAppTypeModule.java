/*
 * Binds one fixed FbAppType and derives related bindings from it. PlatformAppConfig resolves to
 * that same binding, while Product and SignatureType come from providers that read it on each
 * request.
 */
package com.facebook.config.application;

import com.facebook.common.build.SignatureType;
import com.facebook.inject.AbstractPrivateModule;
import com.google.inject.util.Providers;

import javax.inject.Provider;

/**
 * Injection bindings to identify the app type.
 */
public class FbAppTypeModule extends AbstractPrivateModule {
  private final Provider<FbAppType> appTypeProvider;

  public FbAppTypeModule(FbAppType fbAppType) {
    // Wraps the given instance so the binding returns that exact object.
    this.appTypeProvider = Providers.of(fbAppType);
  }

  @Override
  protected void configure() {
    bind(FbAppType.class).toProvider(appTypeProvider).asEagerSingleton();
    bind(PlatformAppConfig.class).to(FbAppType.class);

    bind(Product.class).toProvider(new FbAppTypeModule$ProductProvider());
    bind(SignatureType.class).toProvider(new FbAppTypeModule$SignatureTypeProvider());
  }
}
