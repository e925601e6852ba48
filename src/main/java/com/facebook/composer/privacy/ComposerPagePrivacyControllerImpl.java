/*
 * Gives a post on a page's timeline a fixed audience of type PAGE, named after the page. init runs
 * the superclass setup first and then publishes the fixed data with no description and no scope.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * Privacy of a post on a page's timeline: whoever can see the page.
 */
public class ComposerPagePrivacyControllerImpl extends ComposerPrivacyControllerImpl {
  private final String pageName;

  @Inject
  public ComposerPagePrivacyControllerImpl(
      @Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager tasksManager,
      @Assisted String pageName) {
    super(privacyUpdatedHandler, errorReporter, tasksManager);
    this.pageName = pageName;
  }

  @Override
  protected void init() {
    super.init();
    // Uses the PAGE type rather than TIMELINE; only the page name tells the target apart.
    setPrivacyData(createFixedPrivacyData(ComposerFixedPrivacyData$FixedPrivacyType.PAGE, pageName, null, null));
  }
}
