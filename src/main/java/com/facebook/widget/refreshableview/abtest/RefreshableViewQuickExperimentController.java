package com.facebook.widget.refreshableview.abtest;

import javax.inject.Inject;

/**
 * Holds the quick experiment of the pull-to-refresh views, for the rows that look it up. The only
 * user in the tree (the minutiae ridge row's provider) injects it into a row that no root holds and
 * asks it nothing, so it has no members here.
 */
public class RefreshableViewQuickExperimentController {

  @Inject
  public RefreshableViewQuickExperimentController() {
  }
}
