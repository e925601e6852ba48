package com.facebook.feed.menu;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.feed.rows.permalink.PermalinkMenuProvider;
import com.facebook.feed.rows.sections.header.MenuProvider;
import com.facebook.feed.rows.sections.header.NewsFeedMenuProvider;
import com.facebook.feedcuration.experiment.FeedChevronCleanupExperimentSpecificationHolder;
import com.facebook.feedcuration.experiment.FeedCurationExperimentModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The feed's story menus. Their helpers are made through their own getInstance; the module brings
 * in the experiments the menus read: the curation settings (through their module) and the chevron
 * cleanup, and gives a story header the menu of its list: the news feed's and the permalink's.
 */
public class NewsFeedMenuModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FeedCurationExperimentModule.class);
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(FeedChevronCleanupExperimentSpecificationHolder.class);
    bindMulti(MenuProvider.class)
        .add(NewsFeedMenuProvider.class)
        .add(PermalinkMenuProvider.class);
  }
}
