/*
 * Binds SearchFeatureConfig to the single DEFAULT instance for any code that injects it.
 */
package com.facebook.graphsearch.status;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.search.interfaces.SearchFeatureConfig;

public class GraphSearchStatusModule extends AbstractLibraryModule {
  protected void configure() {
    bind(SearchFeatureConfig.class).toInstance(SearchFeatureConfig.DEFAULT);
  }
}
