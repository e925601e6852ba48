/*
 * Collects the fields of a SerializedComposition through chained setters. Each setter stores its
 * value and returns this builder, and build() hands the builder itself to the
 * SerializedComposition constructor. A field that is never set keeps its default: null for the
 * objects and strings, 0 for rating, false for the flags, and an empty ImmutableList for
 * attachments, taggedProfiles and removedURLs. ComposerDraft's Parcel constructor sets every
 * field, in the order it reads them from the Parcel.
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

/** Builds a {@link SerializedComposition}. */
public class SerializedComposition$Builder {
  @Nullable String sessionId;
  @Nullable String encodedStatusText;
  @Nullable GraphQLTextWithEntities textWithEntities;
  /**
   * Starts as an empty list rather than null, so a composition built without attachments still has
   * one. setAttachments stores whatever it is given, including null.
   */
  ImmutableList<String> attachments = ImmutableList.of();
  @Nullable MinutiaeObject minutiaeObject;
  @Nullable ProductItemAttachment productItemAttachment;
  @Nullable GraphQLAlbum targetAlbum;
  @Nullable FacebookPlace taggedPlace;
  @Nullable String textOnlyPlace;
  /**
   * Defaults to 0 when not set; ComposerDraft writes and reads it as a plain int.
   */
  int rating;
  /**
   * This and the other boolean fields default to false; ComposerDraft stores each one in the
   * Parcel as 1 or 0.
   */
  boolean xedLocation;
  boolean implicitLocationOn;
  @Nullable GeoRegion.ImplicitLocation implicitLoc;
  boolean userSelectedTags;
  boolean userSelectedPlace;
  @Nullable String openGraphActionType;
  @Nullable String openGraphActionJson;
  /**
   * taggedProfiles and removedURLs also start as empty lists, so a builder that never receives
   * them still yields lists.
   */
  ImmutableList<FacebookProfile> taggedProfiles = ImmutableList.of();
  ImmutableList<String> removedURLs = ImmutableList.of();

  public SerializedComposition$Builder setSessionId(@Nullable String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

  public SerializedComposition$Builder setEncodedStatusText(@Nullable String encodedStatusText) {
    this.encodedStatusText = encodedStatusText;
    return this;
  }

  public SerializedComposition$Builder setTextWithEntities(@Nullable GraphQLTextWithEntities textWithEntities) {
    this.textWithEntities = textWithEntities;
    return this;
  }

  /**
   * Keeps the given list as is, with no copy; ComposerDraft passes one it has already frozen with
   * ImmutableList.copyOf.
   */
  public SerializedComposition$Builder setAttachments(ImmutableList<String> attachments) {
    this.attachments = attachments;
    return this;
  }

  public SerializedComposition$Builder setMinutiaeObject(@Nullable MinutiaeObject minutiaeObject) {
    this.minutiaeObject = minutiaeObject;
    return this;
  }

  public SerializedComposition$Builder setProductItemAttachment(@Nullable ProductItemAttachment productItemAttachment) {
    this.productItemAttachment = productItemAttachment;
    return this;
  }

  public SerializedComposition$Builder setTargetAlbum(@Nullable GraphQLAlbum targetAlbum) {
    this.targetAlbum = targetAlbum;
    return this;
  }

  public SerializedComposition$Builder setTaggedPlace(@Nullable FacebookPlace taggedPlace) {
    this.taggedPlace = taggedPlace;
    return this;
  }

  public SerializedComposition$Builder setTextOnlyPlace(@Nullable String textOnlyPlace) {
    this.textOnlyPlace = textOnlyPlace;
    return this;
  }

  public SerializedComposition$Builder setRating(int rating) {
    this.rating = rating;
    return this;
  }

  public SerializedComposition$Builder setXedLocation(boolean xedLocation) {
    this.xedLocation = xedLocation;
    return this;
  }

  public SerializedComposition$Builder setImplicitLocationOn(boolean implicitLocationOn) {
    this.implicitLocationOn = implicitLocationOn;
    return this;
  }

  public SerializedComposition$Builder setImplicitLoc(@Nullable GeoRegion.ImplicitLocation implicitLoc) {
    this.implicitLoc = implicitLoc;
    return this;
  }

  public SerializedComposition$Builder setUserSelectedTags(boolean userSelectedTags) {
    this.userSelectedTags = userSelectedTags;
    return this;
  }

  public SerializedComposition$Builder setUserSelectedPlace(boolean userSelectedPlace) {
    this.userSelectedPlace = userSelectedPlace;
    return this;
  }

  public SerializedComposition$Builder setOpenGraphActionType(@Nullable String openGraphActionType) {
    this.openGraphActionType = openGraphActionType;
    return this;
  }

  public SerializedComposition$Builder setOpenGraphActionJson(@Nullable String openGraphActionJson) {
    this.openGraphActionJson = openGraphActionJson;
    return this;
  }

  /**
   * ComposerDraft passes a copy of the typed FacebookProfile list read from the Parcel, made just
   * before this call.
   */
  public SerializedComposition$Builder setTaggedProfiles(ImmutableList<FacebookProfile> taggedProfiles) {
    this.taggedProfiles = taggedProfiles;
    return this;
  }

  public SerializedComposition$Builder setRemovedURLs(ImmutableList<String> removedURLs) {
    this.removedURLs = removedURLs;
    return this;
  }

  /**
   * Each call makes a new SerializedComposition from the values the builder holds at that moment.
   */
  public SerializedComposition build() {
    return new SerializedComposition(this);
  }
}
