package com.facebook.feed.rows;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.feed.viewstate.ViewStateExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The multiple-rows feed stories. The root part declarations are gathered by this package's
 * STATICDI_MULTIBIND_PROVIDER$RootPartsDeclaration. The rows' unseen-story fringing reads the view
 * state experiments, so their holder is added here.
 */
public class MultipleRowsStoriesModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class).add(ViewStateExperimentSpecificationHolder.class);
  }
}
