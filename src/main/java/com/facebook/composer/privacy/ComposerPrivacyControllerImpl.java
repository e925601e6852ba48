package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.ui.futures.TasksManager;

import javax.annotation.Nullable;

/**
 * Base of the composer's privacy controllers, one per kind of target (timeline, group, event,
 * album, page, ...). Each works out the audience of the post and hands every new value to the
 * {@link ComposerPrivacyControllerImpl$PrivacyUpdatedHandler}.
 */
public abstract class ComposerPrivacyControllerImpl {
  private final ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler;
  private final FbErrorReporter errorReporter;
  private final TasksManager<String> tasksManager;
  @Nullable private ComposerPrivacyData privacyData;

  protected ComposerPrivacyControllerImpl(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager<String> tasksManager) {
    this.privacyUpdatedHandler = privacyUpdatedHandler;
    this.errorReporter = errorReporter;
    this.tasksManager = tasksManager;
  }

  /** Starts over: drops the fetches of an earlier start. Subclasses then publish their data. */
  protected void init() {
    tasksManager.cancelAll();
  }

  @Nullable
  public ComposerPrivacyData getPrivacyData() {
    return privacyData;
  }

  protected void setPrivacyData(ComposerPrivacyData privacyData) {
    this.privacyData = privacyData;
    privacyUpdatedHandler.onPrivacyUpdated(privacyData);
  }

  protected TasksManager<String> getTasksManager() {
    return tasksManager;
  }

  FbErrorReporter getErrorReporter() {
    return errorReporter;
  }

  /** Privacy data of a post whose audience the target fixes. */
  protected static ComposerPrivacyData createFixedPrivacyData(
      ComposerFixedPrivacyData$FixedPrivacyType fixedPrivacyType,
      @Nullable String targetName,
      @Nullable String targetDescription,
      @Nullable GraphQLPrivacyScope privacyScope) {
    return new ComposerPrivacyData$Builder()
        .setHasFixedPrivacy(true)
        .setIsLoading(false)
        .setFixedPrivacyData(new ComposerFixedPrivacyData$Builder()
            .setFixedPrivacyType(fixedPrivacyType)
            .setTargetName(targetName)
            .setTargetDescription(targetDescription)
            .setPrivacyScope(privacyScope)
            .build())
        .build();
  }
}
