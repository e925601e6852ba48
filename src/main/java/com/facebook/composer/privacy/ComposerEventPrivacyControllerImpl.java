/*
 * Gives a post in an event a fixed audience based on the event's privacy type, along with the
 * event's name and description. init runs the superclass setup first and then publishes the fixed
 * data with no privacy scope.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * Privacy of a post in an event: everyone for a public event, else the guests.
 */
public class ComposerEventPrivacyControllerImpl extends ComposerPrivacyControllerImpl {
  private final String eventName;
  private final String eventDescription;
  /**
   * Chooses the fixed type in init: only PUBLIC_TYPE counts as public.
   */
  private final GraphQLEventPrivacyType eventPrivacyType;

  @Inject
  public ComposerEventPrivacyControllerImpl(
      @Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager tasksManager,
      @Assisted String eventName,
      @Assisted String eventDescription,
      @Assisted GraphQLEventPrivacyType eventPrivacyType) {
    super(privacyUpdatedHandler, errorReporter, tasksManager);
    this.eventName = eventName;
    this.eventDescription = eventDescription;
    this.eventPrivacyType = eventPrivacyType;
  }

  @Override
  protected void init() {
    super.init();
    // PUBLIC_TYPE maps to PUBLIC_EVENT. Every other type maps to PRIVATE_EVENT, and so does null,
    // because the == test is then false and nothing is unboxed.
    setPrivacyData(createFixedPrivacyData(eventPrivacyType == GraphQLEventPrivacyType.PUBLIC_TYPE ? ComposerFixedPrivacyData$FixedPrivacyType.PUBLIC_EVENT : ComposerFixedPrivacyData$FixedPrivacyType.PRIVATE_EVENT, eventName, eventDescription, null));
  }
}
