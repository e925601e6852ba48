/*
 * Supplies the AppVersionInfo binding. Both get() and the static getInstance build a new
 * PackageAppVersionInfo from the injector's Context on each call, so each result reads the package
 * manager again.
 */
package com.facebook.config.versioninfo.module;

import android.content.Context;

import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.config.versioninfo.PackageAppVersionInfo;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The installed app's version, read from the package manager.
 */
public final class AppVersionInfoMethodAutoProvider extends AbstractProvider<AppVersionInfo> {

  @Override
  public AppVersionInfo get() {
    // Passes this provider as the injector, so the Context lookup in getInstance goes through it.
    return getInstance(this);
  }

  public static AppVersionInfo getInstance(InjectorLike injector) {
    return new PackageAppVersionInfo(injector.getInstance(Context.class));
  }
}
