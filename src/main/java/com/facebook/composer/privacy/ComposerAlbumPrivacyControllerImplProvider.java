/*
 * Creates album privacy controllers by combining the caller's handler, album name and scope with
 * the error reporter and the tasks manager taken from the injector.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerAlbumPrivacyControllerImplProvider
    extends AbstractAssistedProvider<ComposerAlbumPrivacyControllerImpl> {
  /**
   * Each call builds a new controller; the caller supplies the values for this album and the
   * injector supplies the services, in the order the constructor takes them.
   */
  public ComposerAlbumPrivacyControllerImpl create(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      String albumName,
      GraphQLPrivacyScope albumPrivacyScope) {
    return new ComposerAlbumPrivacyControllerImpl(
        privacyUpdatedHandler,
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class),
        albumName, albumPrivacyScope);
  }
}
