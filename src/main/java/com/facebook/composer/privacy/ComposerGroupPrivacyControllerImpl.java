/*
 * Gives a post in a group a fixed audience, public or closed, from the group's name, its
 * description and whether it is public. init runs the superclass setup first and then publishes
 * the fixed data with no privacy scope.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * Privacy of a post in a group: the group's members, or everyone for a public group.
 */
public class ComposerGroupPrivacyControllerImpl extends ComposerPrivacyControllerImpl {
  private final String groupName;
  private final String groupDescription;
  /**
   * Boxed, so it may be null; init treats null as not public.
   */
  private final Boolean isPublicGroup;

  @Inject
  public ComposerGroupPrivacyControllerImpl(
      @Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager tasksManager,
      @Assisted String groupName,
      @Assisted String groupDescription,
      @Assisted Boolean isPublicGroup) {
    super(privacyUpdatedHandler, errorReporter, tasksManager);
    this.groupName = groupName;
    this.groupDescription = groupDescription;
    this.isPublicGroup = isPublicGroup;
  }

  @Override
  protected void init() {
    super.init();
    // Boolean.TRUE.equals returns true only for TRUE, so both false and null give CLOSED_GROUP,
    // and a null value causes no unboxing NullPointerException.
    setPrivacyData(createFixedPrivacyData(Boolean.TRUE.equals(isPublicGroup) ? ComposerFixedPrivacyData$FixedPrivacyType.PUBLIC_GROUP : ComposerFixedPrivacyData$FixedPrivacyType.CLOSED_GROUP, groupName, groupDescription, null));
  }
}
