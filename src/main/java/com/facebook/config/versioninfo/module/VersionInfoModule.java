/*
 * Registers the version bindings: AppVersionInfo is served by its auto provider, which reads the
 * package manager, and VersionStringComparator by a provider that builds a new comparator.
 */
package com.facebook.config.versioninfo.module;

import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The app's version and the comparison of version strings.
 */
public class VersionInfoModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    bind(AppVersionInfo.class).toProvider(new AppVersionInfoMethodAutoProvider());
    bind(VersionStringComparator.class).toProvider(new VersionStringComparatorMethodAutoProvider());
  }
}
