/*
 * Holds a saved draft as public final fields that are filled once and never reassigned. The
 * package-private constructor copies each builder field to the field of the same name without any
 * checks, so only code in this package can create one, and a null or default value in the builder
 * passes straight through. The lists and models are shared references taken from the builder, not
 * copies of them.
 */
package com.facebook.composer.draft;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.location.GeoRegion;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A composition as a draft keeps it: its text, the uris of its local attachments, and its tags,
 * place and rating. The owner and the publish settings are not kept.
 */
public class SerializedComposition {
  @Nullable public final String sessionId;
  @Nullable public final String encodedStatusText;
  @Nullable public final GraphQLTextWithEntities textWithEntities;
  /**
   * Marked non-null, but the constructor takes whatever list the builder holds.
   */
  public final ImmutableList<String> attachments;
  @Nullable public final MinutiaeObject minutiaeObject;
  @Nullable public final ProductItemAttachment productItemAttachment;
  @Nullable public final GraphQLAlbum targetAlbum;
  @Nullable public final FacebookPlace taggedPlace;
  @Nullable public final String textOnlyPlace;
  /**
   * A plain int taken as is; no range is enforced here.
   */
  public final int rating;
  public final boolean xedLocation;
  public final boolean implicitLocationOn;
  @Nullable public final GeoRegion.ImplicitLocation implicitLoc;
  public final boolean userSelectedTags;
  public final boolean userSelectedPlace;
  @Nullable public final String openGraphActionType;
  @Nullable public final String openGraphActionJson;
  public final ImmutableList<FacebookProfile> taggedProfiles;
  public final ImmutableList<String> removedURLs;

  /**
   * Reads the builder only once, so a builder field reassigned later does not reach this object,
   * though any object it pointed to is still shared.
   */
  SerializedComposition(SerializedComposition$Builder builder) {
    sessionId = builder.sessionId;
    encodedStatusText = builder.encodedStatusText;
    textWithEntities = builder.textWithEntities;
    attachments = builder.attachments;
    minutiaeObject = builder.minutiaeObject;
    productItemAttachment = builder.productItemAttachment;
    targetAlbum = builder.targetAlbum;
    taggedPlace = builder.taggedPlace;
    textOnlyPlace = builder.textOnlyPlace;
    rating = builder.rating;
    xedLocation = builder.xedLocation;
    implicitLocationOn = builder.implicitLocationOn;
    implicitLoc = builder.implicitLoc;
    userSelectedTags = builder.userSelectedTags;
    userSelectedPlace = builder.userSelectedPlace;
    openGraphActionType = builder.openGraphActionType;
    openGraphActionJson = builder.openGraphActionJson;
    taggedProfiles = builder.taggedProfiles;
    removedURLs = builder.removedURLs;
  }
}
