/*
 * Collects the values for one GraphQLMedia model. A builder starts either empty, through new
 * GraphQLMedia$Builder(), or filled by from, which copies each of the model's getters. Callers
 * then overwrite values through the setters or the public fields and call build. build passes the
 * whole builder to the GraphQLMedia constructor and then runs postProcess if the new model is
 * Postprocessable. No setter validates or copies its argument, so images, texts, connections and
 * lists are shared by reference between the source model and the builder.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLMedia. Only GraphQLMedia$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLMedia$Builder {
  /**
   * A builder made with new leaves every reference field without an initializer null, and build
   * receives it that way unless a setter or from fills it.
   */
  @Nullable
  public GraphQLAlbum album;

  @Nullable
  public GraphQLImage animatedGif;

  @Nullable
  public GraphQLImage animatedImage;

  /**
   * Primitive counts and sizes start at 0, so build cannot tell an unset value from an explicit
   * zero.
   */
  public int atomSize;

  @Nullable
  public GraphQLApplication attributionApp;

  @Nullable
  public String attributionAppMetadata;

  @Nullable
  public GraphQLImage bigPictureUrl;

  /**
   * bitrate and hdBitrate are separate ints, and nothing keeps one at or above the other.
   */
  public int bitrate;

  @Nullable
  public GraphQLTextWithEntities caption;

  @Nullable
  public String captionsUrlString;

  @Nullable
  public GraphQLComputerVisionInfo computerVisionInfo;

  /**
   * The only long field, so a value such as 1L << 40 fits here where an int field would overflow.
   */
  public long createdTime;

  @Nullable
  public GraphQLStory creationStory;

  @Nullable
  public GraphQLImage facepileSingle;

  @Nullable
  public GraphQLFeedback feedback;

  @Nullable
  public GraphQLVect2 focus;

  public int hdAtomSize;

  public int hdBitrate;

  /**
   * height and width are independent ints with no range check, so 0 or negative values are kept as
   * given.
   */
  public int height;

  @Nullable
  public GraphQLImage hugePictureUrl;

  /**
   * Nullable string, and nothing here enforces a format or uniqueness.
   */
  @Nullable
  public String id;

  /**
   * image and the many sized image variants below are separate GraphQLImage references, and
   * setting one never fills the others.
   */
  @Nullable
  public GraphQLImage image;

  @Nullable
  public GraphQLImage imageBlurred;

  @Nullable
  public GraphQLImage imageHigh;

  @Nullable
  public GraphQLImage imageHighOrig;

  @Nullable
  public GraphQLImage imageLargeAspect;

  @Nullable
  public GraphQLImage imageLow;

  @Nullable
  public GraphQLImage imageMedium;

  @Nullable
  public GraphQLImage imagePreview;

  @Nullable
  public GraphQLImage imageThumbnail;

  @Nullable
  public GraphQLImage imageTiny;

  @Nullable
  public GraphQLInlineActivitiesConnection inlineActivities;

  /**
   * Booleans start false and, like the ints, have no separate unset state.
   */
  public boolean isAgeRestricted;

  public boolean isDisturbing;

  public boolean isMonetizable;

  public boolean isPlayable;

  public boolean isTaggable;

  @Nullable
  public GraphQLImage landscape;

  @Nullable
  public GraphQLImage largePortraitImage;

  @Nullable
  public GraphQLImage largeThumbnail;

  @Nullable
  public GraphQLTextWithEntities message;

  @Nullable
  public GraphQLImage multiShareItemSquareImage;

  @Nullable
  public String name;

  @Nullable
  public GraphQLImage narrowLandscapeImage;

  @Nullable
  public GraphQLImage narrowPortraitImage;

  @Nullable
  public GraphQLActor owner;

  /**
   * playCount and videoPlayCount are stored separately, and neither is derived from the other.
   */
  public int playCount;

  public int playableDurationInMs;

  @Nullable
  public String playableUrlHdString;

  @Nullable
  public String playableUrlString;

  /**
   * This snake-case field has its own getter and setter and is copied apart from
   * playableUrlHdString, so the two may hold different strings.
   */
  @Nullable
  public String playable_url_hd;

  @Nullable
  public GraphQLImage portrait;

  /**
   * Stored as given; nothing in this builder picks it from the other playable URL fields.
   */
  @Nullable
  public String preferredPlayableUrlString;

  @Nullable
  public GraphQLImage preliminaryProfilePicture;

  @Nullable
  public GraphQLImage profileImageLarge;

  @Nullable
  public GraphQLImage profileImageSmall;

  @Nullable
  public GraphQLPhoto profilePhoto;

  @Nullable
  public GraphQLImage profilePicture;

  @Nullable
  public GraphQLImage profilePicture50;

  @Nullable
  public GraphQLImage profilePictureAsCover;

  @Nullable
  public GraphQLImage profilePictureHighRes;

  /**
   * Primitive flag that starts false and is not derived from profilePicture or the other picture
   * fields.
   */
  public boolean profilePictureIsSilhouette;

  @Nullable
  public GraphQLRating rating;

  @Nullable
  public GraphQLTimelineAppCollection savedCollection;

  @Nullable
  public GraphQLTextWithEntities shortSummary;

  @Nullable
  public GraphQLImage smallPictureUrl;

  @Nullable
  public GraphQLImage squareImageHigh;

  @Nullable
  public GraphQLImage squareImageLow;

  @Nullable
  public GraphQLImage squareImageMedium;

  @Nullable
  public GraphQLImage squareLargeImage;

  @Nullable
  public GraphQLTextWithEntities title;

  @Nullable
  public GraphQLTextWithEntities titleForSummary;

  @Nullable
  public String urlString;

  public int videoPlayCount;

  @Nullable
  public GraphQLImage videoPreviewImage;

  @Nullable
  public GraphQLImage videoThumbnail;

  /**
   * The only field with an initializer: new builders hold UNSET_OR_UNRECOGNIZED_ENUM_VALUE instead
   * of null, yet null can still be stored later.
   */
  @Nullable
  public GraphQLSavedState viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /**
   * Holds the ImmutableList it was given, and a null stays null here.
   */
  @Nullable
  public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;

  @Nullable
  public ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;

  public int width;

  /**
   * Set only by from, setObjectType or direct assignment, so a builder made with new leaves it
   * null.
   */
  @Nullable
  public GraphQLObjectType objectType;
  /**
   * Starts null in a new builder and is filled by from or setPrivacyScope.
   */
  public GraphQLPrivacyScope privacyScope;

  public GeneratedGraphQLMedia$Builder() {
    // The failure surfaces as an IllegalStateException from Guava's checkState at construction,
    // before any setter can run its cast.
    Preconditions.checkState(this instanceof GraphQLMedia$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLMedia$Builder from(GraphQLMedia model) {
    // Each call makes a new builder, so two from calls on one model give independent builders
    // whose references still point at the same child objects.
    GraphQLMedia$Builder builder = new GraphQLMedia$Builder();
    builder.album = model.getAlbum();
    builder.primaryImage = model.getPrimaryImage();
    builder.secondaryImage = model.getSecondaryImage();
    builder.tertiaryImage = model.getTertiaryImage();
    builder.animatedGif = model.getAnimatedGif();
    builder.animatedImage = model.getAnimatedImage();
    builder.atomSize = model.getAtomSize();
    builder.attributionApp = model.getAttributionApp();
    builder.attributionAppMetadata = model.getAttributionAppMetadata();
    builder.bigPictureUrl = model.getBigPictureUrl();
    builder.bitrate = model.getBitrate();
    builder.caption = model.getCaption();
    builder.captionsUrlString = model.getCaptionsUrlString();
    builder.computerVisionInfo = model.getComputerVisionInfo();
    // Copied as a long, so no narrowing happens here.
    builder.createdTime = model.getCreatedTime();
    builder.creationStory = model.getCreationStory();
    builder.facepileSingle = model.getFacepileSingle();
    builder.feedback = model.getFeedback();
    builder.focus = model.getFocus();
    builder.hdAtomSize = model.getHdAtomSize();
    builder.hdBitrate = model.getHdBitrate();
    builder.height = model.getHeight();
    builder.hugePictureUrl = model.getHugePictureUrl();
    builder.id = model.getId();
    builder.image = model.getImage();
    builder.imageBlurred = model.getImageBlurred();
    builder.imageHigh = model.getImageHigh();
    builder.imageHighOrig = model.getImageHighOrig();
    builder.imageLargeAspect = model.getImageLargeAspect();
    builder.imageLow = model.getImageLow();
    builder.imageMedium = model.getImageMedium();
    builder.imagePreview = model.getImagePreview();
    builder.imageThumbnail = model.getImageThumbnail();
    builder.imageTiny = model.getImageTiny();
    builder.inlineActivities = model.getInlineActivities();
    builder.isAgeRestricted = model.getIsAgeRestricted();
    builder.isDisturbing = model.getIsDisturbing();
    builder.isMonetizable = model.getIsMonetizable();
    builder.isPlayable = model.getIsPlayable();
    builder.isTaggable = model.getIsTaggable();
    builder.landscape = model.getLandscape();
    builder.largePortraitImage = model.getLargePortraitImage();
    builder.largeThumbnail = model.getLargeThumbnail();
    builder.message = model.getMessage();
    builder.multiShareItemSquareImage = model.getMultiShareItemSquareImage();
    builder.name = model.getName();
    builder.narrowLandscapeImage = model.getNarrowLandscapeImage();
    builder.narrowPortraitImage = model.getNarrowPortraitImage();
    builder.owner = model.getOwner();
    builder.playCount = model.getPlayCount();
    builder.playableDurationInMs = model.getPlayableDurationInMs();
    builder.playableUrlHdString = model.getPlayableUrlHdString();
    builder.playableUrlString = model.getPlayableUrlString();
    // Copied through its own getter, separately from playableUrlHdString.
    builder.playable_url_hd = model.getPlayable_url_hd();
    builder.portrait = model.getPortrait();
    builder.preferredPlayableUrlString = model.getPreferredPlayableUrlString();
    builder.preliminaryProfilePicture = model.getPreliminaryProfilePicture();
    builder.profileImageLarge = model.getProfileImageLarge();
    builder.profileImageSmall = model.getProfileImageSmall();
    builder.profilePhoto = model.getProfilePhoto();
    builder.profilePicture = model.getProfilePicture();
    builder.profilePicture50 = model.getProfilePicture50();
    builder.profilePictureAsCover = model.getProfilePictureAsCover();
    builder.profilePictureHighRes = model.getProfilePictureHighRes();
    builder.profilePictureIsSilhouette = model.getProfilePictureIsSilhouette();
    builder.rating = model.getRating();
    builder.savedCollection = model.getSavedCollection();
    builder.shortSummary = model.getShortSummary();
    builder.smallPictureUrl = model.getSmallPictureUrl();
    builder.squareImageHigh = model.getSquareImageHigh();
    builder.squareImageLow = model.getSquareImageLow();
    builder.squareImageMedium = model.getSquareImageMedium();
    builder.squareLargeImage = model.getSquareLargeImage();
    builder.title = model.getTitle();
    builder.titleForSummary = model.getTitleForSummary();
    builder.urlString = model.getUrlString();
    builder.videoPlayCount = model.getVideoPlayCount();
    builder.videoPreviewImage = model.getVideoPreviewImage();
    builder.videoThumbnail = model.getVideoThumbnail();
    // Copies the model's value even when it is null, which replaces the
    // UNSET_OR_UNRECOGNIZED_ENUM_VALUE the new builder started with.
    builder.viewerSavedState = model.getViewerSavedState();
    builder.viewerTimelineCollectionsContaining = model.getViewerTimelineCollectionsContaining();
    builder.viewerTimelineCollectionsSupported = model.getViewerTimelineCollectionsSupported();
    builder.width = model.getWidth();
    // Each assignment writes a distinct field, so reordering these copies would not change the
    // result.
    builder.objectType = model.getObjectType();
    builder.privacyScope = model.getPrivacyScope();
    return builder;
  }

  /**
   * Each setter stores its argument as is and returns this cast to GraphQLMedia$Builder, so calls
   * chain. For example, new GraphQLMedia$Builder().setWidth(640).setHeight(360).build() passes a
   * builder with width 640, height 360 and every other field at its default to the GraphQLMedia
   * constructor.
   */
  public GraphQLMedia$Builder setAlbum(@Nullable GraphQLAlbum album) {
    this.album = album;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * animatedGif and animatedImage are set by separate calls, and setting one leaves the other null
   * on a fresh builder.
   */
  public GraphQLMedia$Builder setAnimatedGif(@Nullable GraphQLImage animatedGif) {
    this.animatedGif = animatedGif;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setAnimatedImage(@Nullable GraphQLImage animatedImage) {
    this.animatedImage = animatedImage;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Negative values are accepted, because no range is checked.
   */
  public GraphQLMedia$Builder setAtomSize(int atomSize) {
    this.atomSize = atomSize;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Stores the GraphQLApplication reference; attributionAppMetadata is a separate string and is
   * not updated with it.
   */
  public GraphQLMedia$Builder setAttributionApp(@Nullable GraphQLApplication attributionApp) {
    this.attributionApp = attributionApp;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setAttributionAppMetadata(@Nullable String attributionAppMetadata) {
    this.attributionAppMetadata = attributionAppMetadata;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setBigPictureUrl(@Nullable GraphQLImage bigPictureUrl) {
    this.bigPictureUrl = bigPictureUrl;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Any int goes in. A 0, for example, is kept and cannot be told apart from never calling this
   * setter.
   */
  public GraphQLMedia$Builder setBitrate(int bitrate) {
    this.bitrate = bitrate;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * caption, message, shortSummary, title and titleForSummary are all GraphQLTextWithEntities held
   * in separate fields, and setting one affects no other.
   */
  public GraphQLMedia$Builder setCaption(@Nullable GraphQLTextWithEntities caption) {
    this.caption = caption;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Plain string, not checked to be a URL.
   */
  public GraphQLMedia$Builder setCaptionsUrlString(@Nullable String captionsUrlString) {
    this.captionsUrlString = captionsUrlString;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setComputerVisionInfo(@Nullable GraphQLComputerVisionInfo computerVisionInfo) {
    this.computerVisionInfo = computerVisionInfo;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Takes a long, so a value such as 1L << 40, too big for an int, is kept exactly.
   */
  public GraphQLMedia$Builder setCreatedTime(long createdTime) {
    this.createdTime = createdTime;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Holds a GraphQLStory reference without copying it, so the builder points at the caller's story
   * object.
   */
  public GraphQLMedia$Builder setCreationStory(@Nullable GraphQLStory creationStory) {
    this.creationStory = creationStory;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setFacepileSingle(@Nullable GraphQLImage facepileSingle) {
    this.facepileSingle = facepileSingle;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Replaces the reference only, so a feedback object shared with another model stays shared.
   */
  public GraphQLMedia$Builder setFeedback(@Nullable GraphQLFeedback feedback) {
    this.feedback = feedback;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Passing null clears an earlier focus.
   */
  public GraphQLMedia$Builder setFocus(@Nullable GraphQLVect2 focus) {
    this.focus = focus;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Independent of setAtomSize; both are plain ints with no relation enforced.
   */
  public GraphQLMedia$Builder setHdAtomSize(int hdAtomSize) {
    this.hdAtomSize = hdAtomSize;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setHdBitrate(int hdBitrate) {
    this.hdBitrate = hdBitrate;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Not checked against width, so a height of 0 with a nonzero width is kept as given.
   */
  public GraphQLMedia$Builder setHeight(int height) {
    this.height = height;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setHugePictureUrl(@Nullable GraphQLImage hugePictureUrl) {
    this.hugePictureUrl = hugePictureUrl;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Null is allowed and simply clears a value copied by from.
   */
  public GraphQLMedia$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Sets only image; sized variants such as imageHigh or imageLow keep their own values.
   */
  public GraphQLMedia$Builder setImage(@Nullable GraphQLImage image) {
    this.image = image;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImageBlurred(@Nullable GraphQLImage imageBlurred) {
    this.imageBlurred = imageBlurred;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImageHigh(@Nullable GraphQLImage imageHigh) {
    this.imageHigh = imageHigh;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImageHighOrig(@Nullable GraphQLImage imageHighOrig) {
    this.imageHighOrig = imageHighOrig;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImageLargeAspect(@Nullable GraphQLImage imageLargeAspect) {
    this.imageLargeAspect = imageLargeAspect;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImageLow(@Nullable GraphQLImage imageLow) {
    this.imageLow = imageLow;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImageMedium(@Nullable GraphQLImage imageMedium) {
    this.imageMedium = imageMedium;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImagePreview(@Nullable GraphQLImage imagePreview) {
    this.imagePreview = imagePreview;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImageThumbnail(@Nullable GraphQLImage imageThumbnail) {
    this.imageThumbnail = imageThumbnail;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setImageTiny(@Nullable GraphQLImage imageTiny) {
    this.imageTiny = imageTiny;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Stores the connection object itself, not its items.
   */
  public GraphQLMedia$Builder setInlineActivities(@Nullable GraphQLInlineActivitiesConnection inlineActivities) {
    this.inlineActivities = inlineActivities;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Every boolean setter overwrites in both directions, so passing false after true resets the
   * flag.
   */
  public GraphQLMedia$Builder setIsAgeRestricted(boolean isAgeRestricted) {
    this.isAgeRestricted = isAgeRestricted;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setIsDisturbing(boolean isDisturbing) {
    this.isDisturbing = isDisturbing;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setIsMonetizable(boolean isMonetizable) {
    this.isMonetizable = isMonetizable;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setIsPlayable(boolean isPlayable) {
    this.isPlayable = isPlayable;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setIsTaggable(boolean isTaggable) {
    this.isTaggable = isTaggable;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setLandscape(@Nullable GraphQLImage landscape) {
    this.landscape = landscape;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setLargePortraitImage(@Nullable GraphQLImage largePortraitImage) {
    this.largePortraitImage = largePortraitImage;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setLargeThumbnail(@Nullable GraphQLImage largeThumbnail) {
    this.largeThumbnail = largeThumbnail;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setMessage(@Nullable GraphQLTextWithEntities message) {
    this.message = message;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setMultiShareItemSquareImage(@Nullable GraphQLImage multiShareItemSquareImage) {
    this.multiShareItemSquareImage = multiShareItemSquareImage;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setNarrowLandscapeImage(@Nullable GraphQLImage narrowLandscapeImage) {
    this.narrowLandscapeImage = narrowLandscapeImage;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setNarrowPortraitImage(@Nullable GraphQLImage narrowPortraitImage) {
    this.narrowPortraitImage = narrowPortraitImage;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Takes any GraphQLActor, and no check ties it to album or profilePhoto.
   */
  public GraphQLMedia$Builder setOwner(@Nullable GraphQLActor owner) {
    this.owner = owner;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setPlayCount(int playCount) {
    this.playCount = playCount;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * An int caps at 2,147,483,647, so any larger duration must be narrowed by the caller before it
   * reaches this setter.
   */
  public GraphQLMedia$Builder setPlayableDurationInMs(int playableDurationInMs) {
    this.playableDurationInMs = playableDurationInMs;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setPlayableUrlHdString(@Nullable String playableUrlHdString) {
    this.playableUrlHdString = playableUrlHdString;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setPlayableUrlString(@Nullable String playableUrlString) {
    this.playableUrlString = playableUrlString;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Writes only playable_url_hd and leaves playableUrlHdString untouched, so a caller that wants
   * both set must call both setters.
   */
  public GraphQLMedia$Builder setPlayable_url_hd(@Nullable String playable_url_hd) {
    this.playable_url_hd = playable_url_hd;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setPortrait(@Nullable GraphQLImage portrait) {
    this.portrait = portrait;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Stored as given; this builder does not choose it from the playable URLs.
   */
  public GraphQLMedia$Builder setPreferredPlayableUrlString(@Nullable String preferredPlayableUrlString) {
    this.preferredPlayableUrlString = preferredPlayableUrlString;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setPreliminaryProfilePicture(@Nullable GraphQLImage preliminaryProfilePicture) {
    this.preliminaryProfilePicture = preliminaryProfilePicture;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setProfileImageLarge(@Nullable GraphQLImage profileImageLarge) {
    this.profileImageLarge = profileImageLarge;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setProfileImageSmall(@Nullable GraphQLImage profileImageSmall) {
    this.profileImageSmall = profileImageSmall;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setProfilePhoto(@Nullable GraphQLPhoto profilePhoto) {
    this.profilePhoto = profilePhoto;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Sets profilePicture only; profilePicture50, profilePictureAsCover and profilePictureHighRes
   * are independent fields.
   */
  public GraphQLMedia$Builder setProfilePicture(@Nullable GraphQLImage profilePicture) {
    this.profilePicture = profilePicture;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setProfilePicture50(@Nullable GraphQLImage profilePicture50) {
    this.profilePicture50 = profilePicture50;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setProfilePictureAsCover(@Nullable GraphQLImage profilePictureAsCover) {
    this.profilePictureAsCover = profilePictureAsCover;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setProfilePictureHighRes(@Nullable GraphQLImage profilePictureHighRes) {
    this.profilePictureHighRes = profilePictureHighRes;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Sets the flag alone; nothing here reads profilePicture to decide it.
   */
  public GraphQLMedia$Builder setProfilePictureIsSilhouette(boolean profilePictureIsSilhouette) {
    this.profilePictureIsSilhouette = profilePictureIsSilhouette;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * The rating object is stored whole, and nothing here reads its contents.
   */
  public GraphQLMedia$Builder setRating(@Nullable GraphQLRating rating) {
    this.rating = rating;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Sets a single collection; the two viewerTimelineCollections lists are separate and are not
   * updated with it.
   */
  public GraphQLMedia$Builder setSavedCollection(@Nullable GraphQLTimelineAppCollection savedCollection) {
    this.savedCollection = savedCollection;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setShortSummary(@Nullable GraphQLTextWithEntities shortSummary) {
    this.shortSummary = shortSummary;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setSmallPictureUrl(@Nullable GraphQLImage smallPictureUrl) {
    this.smallPictureUrl = smallPictureUrl;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * The square image fields are set one at a time, so this does not fill the low or medium
   * variants.
   */
  public GraphQLMedia$Builder setSquareImageHigh(@Nullable GraphQLImage squareImageHigh) {
    this.squareImageHigh = squareImageHigh;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setSquareImageLow(@Nullable GraphQLImage squareImageLow) {
    this.squareImageLow = squareImageLow;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setSquareImageMedium(@Nullable GraphQLImage squareImageMedium) {
    this.squareImageMedium = squareImageMedium;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setSquareLargeImage(@Nullable GraphQLImage squareLargeImage) {
    this.squareLargeImage = squareLargeImage;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setTitleForSummary(@Nullable GraphQLTextWithEntities titleForSummary) {
    this.titleForSummary = titleForSummary;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Stored as given, without URL parsing or trimming.
   */
  public GraphQLMedia$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Separate from setPlayCount, so updating one count leaves the other unchanged.
   */
  public GraphQLMedia$Builder setVideoPlayCount(int videoPlayCount) {
    this.videoPlayCount = videoPlayCount;
    return (GraphQLMedia$Builder) this;
  }

  public GraphQLMedia$Builder setVideoPreviewImage(@Nullable GraphQLImage videoPreviewImage) {
    this.videoPreviewImage = videoPreviewImage;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * videoThumbnail and videoPreviewImage are separate references, and each needs its own setter
   * call.
   */
  public GraphQLMedia$Builder setVideoThumbnail(@Nullable GraphQLImage videoThumbnail) {
    this.videoThumbnail = videoThumbnail;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Null replaces the UNSET_OR_UNRECOGNIZED_ENUM_VALUE default rather than restoring it; pass that
   * constant to get the default back.
   */
  public GraphQLMedia$Builder setViewerSavedState(@Nullable GraphQLSavedState viewerSavedState) {
    this.viewerSavedState = viewerSavedState;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Stores the caller's ImmutableList itself, so builder and caller hold the same list, whose
   * contents cannot change through either.
   */
  public GraphQLMedia$Builder setViewerTimelineCollectionsContaining(@Nullable ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining) {
    this.viewerTimelineCollectionsContaining = viewerTimelineCollectionsContaining;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Set independently of the containing list, and no overlap between the two lists is checked.
   */
  public GraphQLMedia$Builder setViewerTimelineCollectionsSupported(@Nullable ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported) {
    this.viewerTimelineCollectionsSupported = viewerTimelineCollectionsSupported;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Stores width only; after setHeight(360) and setWidth(640) the builder holds two separate ints
   * and no ratio.
   */
  public GraphQLMedia$Builder setWidth(int width) {
    this.width = width;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Accepts null, which returns privacyScope to the value a new builder starts with.
   */
  public GraphQLMedia$Builder setPrivacyScope(@Nullable GraphQLPrivacyScope privacyScope) {
    this.privacyScope = privacyScope;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * Overrides the object type copied by from, and null is stored as given.
   */
  public GraphQLMedia$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLMedia$Builder) this;
  }

  /**
   * build leaves the builder's fields as they were, so calling it twice passes the same values to
   * two GraphQLMedia constructor calls.
   */
  public GraphQLMedia build() {
    GraphQLMedia model = new GraphQLMedia((GraphQLMedia$Builder) this);
    // postProcess runs only when the concrete model implements Postprocessable, and only after the
    // constructor has returned.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
