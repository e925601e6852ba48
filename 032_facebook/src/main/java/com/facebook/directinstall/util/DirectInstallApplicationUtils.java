/*
 * Turns feed GraphQL data (an entity, an actor or a story attachment) into the NativeAppDetails
 * needed to start a direct install. Each public entry point reduces its input to an actor plus an
 * app-store application and passes them to buildDetails. buildDetails returns null unless the
 * actor, the application and its platform application are all present.
 */
package com.facebook.directinstall.util;

import com.facebook.common.uri.NativeAppDetails;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActor$Builder;
import com.facebook.graphql.model.GraphQLAppStoreApplication;
import com.facebook.graphql.model.GraphQLApplication;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTextWithEntities;

import javax.annotation.Nullable;

public class DirectInstallApplicationUtils {

  // Return null if any field is null because we can't trigger a direct install
  // without the necessary fields.
  @Nullable
  public static NativeAppDetails fromEntity(
      @Nullable GraphQLEntity entity, String storyCacheId, String referrer) {
    if (entity == null) {
      return null;
    }

    // The entity is copied into a fresh actor carrying only its backing application, URL, name and
    // profile picture, so fromActor can handle entities and actors the same way.
    return fromActor(
        new GraphQLActor$Builder()
            .setBackingApplication(entity.getBackingApplication())
            .setUrlString(entity.getUrlString())
            .setName(entity.getName())
            .setProfilePicture(entity.getProfilePicture())
            .build(),
        storyCacheId,
        referrer);
  }

  @Nullable
  public static NativeAppDetails fromActor(@Nullable GraphQLActor actor, String storyCacheId, String referrer) {
    // The application is taken from the actor itself; a null actor passes null here, and
    // buildDetails then returns null.
    return buildDetails(
        actor,
        actor == null ? null : actor.getBackingApplication(),
        storyCacheId,
        referrer);
  }

  // Return null if any field is null because we can't trigger a direct install
  // without the necessary fields.
  @Nullable
  public static NativeAppDetails fromAttachment(
      @Nullable GraphQLStoryAttachment attachment, String referrer) {
    if (attachment == null) {
      return null;
    }

    GraphQLStory story = attachment.getParentStory();
    if (story == null) {
      return null;
    }
    // The actor is the parent story's primary actor and the application is the attachment's own
    // associated application, and the story cache id comes from the story instead of being passed
    // in.
    return buildDetails(
        story.getPrimaryActor(),
        attachment.getAssociatedApplication(),
        story.getCacheId(),
        referrer);
  }

  private static NativeAppDetails buildDetails(
      GraphQLActor actor,
      GraphQLAppStoreApplication application,
      String storyCacheId,
      String referrer) {

    if (actor == null || application == null) {
      return null;
    }

    GraphQLApplication platformApplication = application.getPlatformApplication();
    if (platformApplication == null) {
      return null;
    }

    // Only the description is allowed to be missing: its text becomes null instead of aborting the
    // build, while the other application fields are passed along as returned.
    GraphQLTextWithEntities description = application.getDescription();
    return new NativeAppDetails(
        actor.getNameOrEmpty(),
        description != null ? description.getText() : null,
        application.getInstallId(),
        application.getPermissions(),
        application.getSupportedAppStores(),
        application.getAppStoreIdentifier(),
        application.getPublisher(),
        actor.getProfilePictureURL(),
        storyCacheId,
        application.getVersionName(),
        application.getVersionCode(),
        platformApplication.getId(),
        application.getArtifactSizeDescription(),
        application.getInstallState(),
        platformApplication.getPrivacyUrlString(),
        platformApplication.getTermsOfServiceUrlString(),
        referrer,
        application.getDownloadConnectivityPolicy());
  }
}
