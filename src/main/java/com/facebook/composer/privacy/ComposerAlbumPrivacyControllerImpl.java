/*
 * Gives a post into an album a fixed audience built from the album's name and the album's privacy
 * scope. init runs the superclass setup first and then publishes fixed data of type ALBUM with no
 * description through setPrivacyData.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * Privacy of a post into an album: the album's audience, which the user can't change here.
 */
public class ComposerAlbumPrivacyControllerImpl extends ComposerPrivacyControllerImpl {
  private final String albumName;
  private final GraphQLPrivacyScope albumPrivacyScope;

  @Inject
  public ComposerAlbumPrivacyControllerImpl(
      @Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager tasksManager,
      @Assisted String albumName,
      @Assisted GraphQLPrivacyScope albumPrivacyScope) {
    super(privacyUpdatedHandler, errorReporter, tasksManager);
    this.albumName = albumName;
    this.albumPrivacyScope = albumPrivacyScope;
  }

  @Override
  protected void init() {
    super.init();
    // Of the controllers shown here, only this one passes a privacy scope; the others pass null
    // for it.
    setPrivacyData(createFixedPrivacyData(ComposerFixedPrivacyData$FixedPrivacyType.ALBUM, albumName, null, albumPrivacyScope));
  }
}
