/*
 * Stores GraphQL profile and page models in Android Bundles and Intents under fixed string keys,
 * and reads them back, so a sender and a receiver must use matching put and get keys. The
 * catchall-node, linkify-target and profile-info writers build a GraphQLProfile or GraphQLPage
 * from loose fields and hand it to putProfile or putPage, so every profile lands under the same
 * key whatever it started as. Writers reject a null model through Preconditions, while readers
 * return whatever is stored under the key, or null when it is absent.
 */
package com.facebook.timeline.intent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLPage$Builder;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLProfile$Builder;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.linkify.LinkifyTarget;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Utility class for wrapping up the GraphQL models in a Bundle/Intent
 */
public class ModelBundle {
  // Bundle getters
  public static GraphQLPage getNearbyPage(Bundle bundle) {
    return bundle.getParcelable("graphql_page_nearby");
  }

  public static GraphQLPage getPage(Bundle bundle) {
    return bundle.getParcelable("graphql_page");
  }

  // Intent getters
  public static GraphQLProfile getProfile(Intent intent) {
    return intent.getParcelableExtra("graphql_profile");
  }

  public static Parcelable getCoverPhotoEditExtra(Intent intent) {
    return intent.getParcelableExtra("cover_photo_edit_extra");
  }

  /**
   * Uses the same key as the Intent overload and as getProfile.
   */
  public static void putProfile(Bundle bundle, GraphQLProfile profile) {
    Preconditions.checkNotNull(profile);
    bundle.putParcelable("graphql_profile", profile);
  }

  public static void putProfile(Intent intent, GraphQLProfile profile) {
    Preconditions.checkNotNull(profile);
    intent.putExtra("graphql_profile", profile);
  }

  /**
   * The user is stored in profile form via toProfile, so the receiver reads it back with
   * getProfile rather than as a GraphQLUser.
   */
  public static void putUser(Intent intent, GraphQLUser user) {
    Preconditions.checkNotNull(user);
    putProfile(intent, user.toProfile());
  }

  public static void putPage(Bundle bundle, GraphQLPage page) {
    Preconditions.checkNotNull(page);
    bundle.putParcelable("graphql_page", page);
  }

  public static void putCatchallNode(Bundle bundle, GraphQLCatchallNode catchallNode) {
    Preconditions.checkNotNull(catchallNode);
    // A node with no object type, or with a type other than User or Page, leaves the bundle
    // unchanged. Only the name, id, profile picture and cover photo are copied into the new model.
    if (catchallNode.objectType != null) {
      switch(catchallNode.objectType.getType()) {
        case User:
          ModelBundle.putProfile(bundle, new GraphQLProfile$Builder()
            .setName(catchallNode.name)
            .setId(catchallNode.id)
            .setProfilePicture(catchallNode.profilePicture)
            .setCoverPhoto(catchallNode.coverPhoto)
            .build());
          break;

        case Page:
          ModelBundle.putPage(bundle, new GraphQLPage$Builder()
            .setName(catchallNode.name)
            .setId(catchallNode.id)
            .setProfilePicture(catchallNode.profilePicture)
            .setCoverPhoto(catchallNode.coverPhoto)
            .build());
          break;
      }
    }
  }

  public static void putLinkifyTarget(Bundle bundle, LinkifyTarget target) {
    Preconditions.checkNotNull(target);
    // Same mapping as putCatchallNode, but the target's url is also copied; a null type, or any
    // type other than User or Page, writes nothing.
    if (target.type != null) {
      switch(target.type) {
        case User: {
          ModelBundle.putProfile(bundle, new GraphQLProfile$Builder()
              .setName(target.name)
              .setId(target.id)
              .setProfilePicture(target.profilePicture)
              .setUrlString(target.url)
              .setCoverPhoto(target.coverPhoto)
              .build());
          break;
        }

        case Page: {
          ModelBundle.putPage(bundle, new GraphQLPage$Builder()
              .setName(target.name)
              .setId(target.id)
              .setProfilePicture(target.profilePicture)
              .setUrlString(target.url)
              .setCoverPhoto(target.coverPhoto)
              .build());
          break;
        }
      }
    }
  }

  /**
   * A profile known only by its id, name and picture uri, stored as a profile like putProfile.
   */
  public static void putProfileInfo(Bundle bundle, String id, String profilePictureUri, String name) {
    // Only the id is required, so a null name or picture uri is passed straight to the builder.
    // The picture is wrapped by createImage with both size arguments set to 0.
    Preconditions.checkNotNull(id);
    putProfile(bundle, new GraphQLProfile$Builder()
        .setId(id)
        .setName(name)
        .setProfilePicture(GraphQLHelper.createImage(profilePictureUri, 0, 0))
        .build());
  }

  /**
   * A profile known by its id, name and picture, stored as putProfileInfo does, with the cover
   * photo the opener showed: its uri and, if known, its focus point.
   */
  public static void putProfileWithPhoto(
      Bundle bundle,
      String id,
      @Nullable String name,
      @Nullable CommonGraphQLModels$DefaultImageFieldsModel profilePicture,
      @Nullable String coverPhotoUri,
      @Nullable ConvertibleGraphQLModels$ConvertibleVect2FieldsModel coverPhotoFocus) {
    // The profile goes through putProfileInfo under the profile key, and the cover photo is kept
    // as separate plain values. The focus is written only when a uri is present, so a focus
    // without a uri is dropped.
    putProfileInfo(bundle, id, profilePicture == null ? null : profilePicture.getUri(), name);
    if (coverPhotoUri != null) {
      bundle.putString("cover_photo_uri", coverPhotoUri);
      if (coverPhotoFocus != null) {
        bundle.putDouble("cover_photo_focus_x", coverPhotoFocus.getX());
        bundle.putDouble("cover_photo_focus_y", coverPhotoFocus.getY());
      }
    }
  }

  /**
   * Read back by getCoverPhotoEditExtra under the same key.
   */
  public static void putCoverPhotoEditExtra(Intent intent, Parcelable extra) {
    Preconditions.checkNotNull(extra);
    intent.putExtra("cover_photo_edit_extra", extra);
  }
}
