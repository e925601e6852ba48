/*
 * Binds two Boolean values, keyed by the IsTablet and IsTabletLandscape annotations, to their
 * resource-reading providers, each registered as a singleton.
 */
package com.facebook.tablet;

import com.facebook.inject.AbstractLibraryModule;

public class TabletModule extends AbstractLibraryModule {

   public TabletModule() {}

   protected void configure() {
      this.bind(Boolean.class).annotatedWith(IsTablet.class).toProvider(new IsTabletProvider()).asSingleton();
      this.bind(Boolean.class).annotatedWith(IsTabletLandscape.class).toProvider(new IsTabletLandscapeProvider()).asSingleton();
   }
}
