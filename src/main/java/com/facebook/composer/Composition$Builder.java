/*
 * Holds every value of a Composition as package-visible state, which the Composition constructor
 * reads when build passes it the builder. The copying constructor takes each value from an
 * existing composition. It shares the immutable lists, sets and optional as they are, but makes a
 * fresh list of tagged profiles. Each setter replaces one value and returns the builder for
 * chaining. Fields without a setter get their values only from a composition or from code in the
 * same package.
 */
package com.facebook.composer;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLBudgetRecommendationData;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.location.GeoRegion;
import com.facebook.photos.creativeediting.CreativeEditingLogger$LoggingParameters;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Builds a {@link Composition}. A new builder holds no attachments, no text and no tags; one made
 * from a composition starts with all of its values.
 */
public class Composition$Builder {
  /**
   * sessionId and ownerId have no defaults; both constructors set them.
   */
  String sessionId;
  long ownerId;
  @Nullable String openGraphActionType;
  @Nullable String openGraphActionJson;
  ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
  @Nullable GraphQLAlbum targetAlbum;
  boolean edited;
  @Nullable FacebookPlace taggedPlace;
  int rating;
  String statusText = "";
  @Nullable String feedMessage;
  @Nullable String shareLink;
  boolean xedLocation;
  boolean implicitLocationOn;
  @Nullable GeoRegion.ImplicitLocation implicitLoc;
  @Nullable MinutiaeObject minutiaeObject;
  @Nullable ProductItemAttachment productItemAttachment;
  boolean userSelectedTags;
  boolean userSelectedPlace;
  /**
   * The one mutable collection here; the copying constructor gives each builder its own list.
   */
  List<FacebookProfile> taggedProfiles = Lists.newArrayList();
  /**
   * By default the post publishes normally and is not scheduled.
   */
  PublishMode publishMode = PublishMode.NORMAL;
  Optional<Long> scheduledTime = Optional.absent();
  ImmutableSet<String> removedUrls = ImmutableSet.of();
  @Nullable GraphQLBudgetRecommendationData budgetRecommendation;
  @Nullable ComposerLifeEventModel lifeEventModel;
  ImmutableList<CreativeEditingLogger$LoggingParameters> loggingParameters = ImmutableList.of();

  /**
   * A builder made this way keeps the defaults declared on the fields for everything but these two
   * values.
   */
  public Composition$Builder(String sessionId, long ownerId) {
    this.sessionId = sessionId;
    this.ownerId = ownerId;
  }

  public Composition$Builder(Composition composition) {
    sessionId = composition.sessionId;
    ownerId = composition.ownerId;
    openGraphActionType = composition.openGraphActionType;
    openGraphActionJson = composition.openGraphActionJson;
    // Immutable values such as this list are shared rather than copied, since neither side can
    // change them.
    attachments = composition.attachments;
    targetAlbum = composition.targetAlbum;
    edited = composition.edited;
    taggedPlace = composition.taggedPlace;
    rating = composition.rating;
    statusText = composition.statusText;
    feedMessage = composition.feedMessage;
    shareLink = composition.shareLink;
    xedLocation = composition.xedLocation;
    implicitLocationOn = composition.implicitLocationOn;
    implicitLoc = composition.implicitLoc;
    minutiaeObject = composition.minutiaeObject;
    productItemAttachment = composition.productItemAttachment;
    userSelectedTags = composition.userSelectedTags;
    userSelectedPlace = composition.userSelectedPlace;
    // Copied into a new ArrayList so that changes to the builder's tagged profiles do not reach
    // the composition's list.
    taggedProfiles = Lists.newArrayList(composition.taggedProfiles);
    publishMode = composition.publishMode;
    scheduledTime = composition.scheduledTime;
    removedUrls = composition.removedUrls;
    budgetRecommendation = composition.budgetRecommendation;
    lifeEventModel = composition.lifeEventModel;
    loggingParameters = composition.loggingParameters;
  }

  public Composition$Builder setOpenGraphActionType(@Nullable String openGraphActionType) {
    this.openGraphActionType = openGraphActionType;
    return this;
  }

  public Composition$Builder setOpenGraphActionJson(@Nullable String openGraphActionJson) {
    this.openGraphActionJson = openGraphActionJson;
    return this;
  }

  public Composition$Builder setAttachments(ImmutableList<ComposerAttachment> attachments) {
    this.attachments = attachments;
    return this;
  }

  public Composition$Builder setTargetAlbum(@Nullable GraphQLAlbum targetAlbum) {
    this.targetAlbum = targetAlbum;
    return this;
  }

  public Composition$Builder setProductItemAttachment(
      @Nullable ProductItemAttachment productItemAttachment) {
    this.productItemAttachment = productItemAttachment;
    return this;
  }

  public Composition$Builder setRemovedUrls(ImmutableSet<String> removedUrls) {
    this.removedUrls = removedUrls;
    return this;
  }

  public Composition$Builder setRating(int rating) {
    this.rating = rating;
    return this;
  }

  public Composition$Builder setImplicitLoc(@Nullable GeoRegion.ImplicitLocation implicitLoc) {
    this.implicitLoc = implicitLoc;
    return this;
  }

  public Composition$Builder setPublishMode(PublishMode publishMode) {
    this.publishMode = publishMode;
    return this;
  }

  /** The post goes out at the given time only when it is scheduled. */
  public Composition$Builder setScheduledTime(boolean scheduled, long scheduledTime) {
    // When scheduled is false, the time argument is ignored: (false, 1500) leaves the time absent,
    // while (true, 1500) stores Optional.of(1500).
    this.scheduledTime = scheduled ? Optional.of(scheduledTime) : Optional.<Long>absent();
    return this;
  }

  /**
   * The builder itself is handed to the Composition constructor, which reads the values set so
   * far.
   */
  public Composition build() {
    return new Composition(this);
  }
}
