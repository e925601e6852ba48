/*
 * Holds a video's fields and carries them between JSON through the Jackson annotations, a 74-slot
 * flat buffer table, an Android Parcel and a builder. loadFromBuffer and pack must agree slot for
 * slot, and the Parcel constructor must read exactly what writeToParcel writes; each path treats
 * the nested models, the two model lists, the saved-state enum and the object type in its own way.
 * accept walks the same 47 nested models that pack writes as child tables, plus the elements of
 * both lists. When a video is loaded through initFromMutableFlatBuffer, the buffer and the table
 * position are kept next to the loaded values.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLVideo
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Nested model fields like this one are written by pack as child tables and added by reference,
   * go into a Parcel through writeValue, and are passed to the visitor by accept.
   */
  @JsonProperty("animated_gif")
  @Nullable
  private GraphQLImage animatedGif;
  @JsonProperty("animated_image")
  @Nullable
  private GraphQLImage animatedImage;
  /**
   * Primitive fields start at 0 or false in the no-argument constructor, and pack and
   * loadFromBuffer pass that same value as the slot default, so a default value round-trips
   * through the buffer unchanged.
   */
  @JsonProperty("atom_size")
  private int atomSize;
  @JsonProperty("attribution_app")
  @Nullable
  private GraphQLApplication attributionApp;
  /**
   * Plain strings go straight to addString and come back through getString; accept does not visit
   * them.
   */
  @JsonProperty("attribution_app_metadata")
  @Nullable
  private String attributionAppMetadata;
  @JsonProperty("big_picture_url")
  @Nullable
  private GraphQLImage bigPictureUrl;
  /**
   * Stored as an int in slot 6 and moved through a Parcel with writeInt and readInt, in the same
   * position both ways.
   */
  @JsonProperty("bitrate")
  private int bitrate;
  @JsonProperty("captions_url")
  @Nullable
  private String captionsUrlString;
  @JsonProperty("computer_vision_info")
  @Nullable
  private GraphQLComputerVisionInfo computerVisionInfo;
  /**
   * The only long field; it uses a long slot in the buffer and writeLong and readLong in the
   * Parcel.
   */
  @JsonProperty("created_time")
  private long createdTime;
  @JsonProperty("creation_story")
  @Nullable
  private GraphQLStory creationStory;
  /**
   * Declared beside creationStory, but it takes the last buffer slot, 73, and is the last value
   * written to and read from a Parcel; only accept and the two constructors handle it next to
   * creationStory.
   */
  @JsonProperty("share_story")
  @Nullable
  private GraphQLStory shareStory;
  @JsonProperty("facepile_single")
  @Nullable
  private GraphQLImage facepileSingle;
  @JsonProperty("feedback")
  @Nullable
  private GraphQLFeedback feedback;
  /**
   * Slots 13 and 14 hold these two ints, right after feedback in slot 12, each with a 0 default.
   */
  @JsonProperty("hd_atom_size")
  private int hdAtomSize;
  @JsonProperty("hd_bitrate")
  private int hdBitrate;
  /**
   * height sits in slot 15, while width is declared near the end of the fields and sits in slot
   * 71; both default to 0.
   */
  @JsonProperty("height")
  private int height;
  @JsonProperty("huge_picture_url")
  @Nullable
  private GraphQLImage hugePictureUrl;
  /**
   * The builder constructor fills this from the builder's objectId.
   */
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("image")
  @Nullable
  private GraphQLImage image;
  @JsonProperty("image_blurred")
  @Nullable
  private GraphQLImage imageBlurred;
  @JsonProperty("image_high")
  @Nullable
  private GraphQLImage imageHigh;
  @JsonProperty("image_high_orig")
  @Nullable
  private GraphQLImage imageHighOrig;
  @JsonProperty("image_large_aspect")
  @Nullable
  private GraphQLImage imageLargeAspect;
  @JsonProperty("image_low")
  @Nullable
  private GraphQLImage imageLow;
  @JsonProperty("image_medium")
  @Nullable
  private GraphQLImage imageMedium;
  @JsonProperty("image_preview")
  @Nullable
  private GraphQLImage imagePreview;
  @JsonProperty("image_thumbnail")
  @Nullable
  private GraphQLImage imageThumbnail;
  @JsonProperty("image_tiny")
  @Nullable
  private GraphQLImage imageTiny;
  /**
   * A nested model at slot 28, read back as a GraphQLInlineActivitiesConnection.
   */
  @JsonProperty("inline_activities")
  @Nullable
  private GraphQLInlineActivitiesConnection inlineActivities;
  /**
   * The four is_ flags take slots 29 to 32 in declaration order; in a Parcel each takes one byte,
   * and only the byte 1 reads back as true.
   */
  @JsonProperty("is_age_restricted")
  private boolean isAgeRestricted;
  @JsonProperty("is_disturbing")
  private boolean isDisturbing;
  @JsonProperty("is_monetizable")
  private boolean isMonetizable;
  @JsonProperty("is_playable")
  private boolean isPlayable;
  @JsonProperty("landscape")
  @Nullable
  private GraphQLImage landscape;
  @JsonProperty("large_portrait_image")
  @Nullable
  private GraphQLImage largePortraitImage;
  @JsonProperty("large_thumbnail")
  @Nullable
  private GraphQLImage largeThumbnail;
  /**
   * message, shortSummary, title and titleForSummary are all GraphQLTextWithEntities, at slots 36,
   * 60, 63 and 64.
   */
  @JsonProperty("message")
  @Nullable
  private GraphQLTextWithEntities message;
  @JsonProperty("multi_share_item_square_image")
  @Nullable
  private GraphQLImage multiShareItemSquareImage;
  @JsonProperty("name")
  @Nullable
  private String name;
  @JsonProperty("narrow_landscape_image")
  @Nullable
  private GraphQLImage narrowLandscapeImage;
  @JsonProperty("narrow_portrait_image")
  @Nullable
  private GraphQLImage narrowPortraitImage;
  /**
   * A GraphQLActor at slot 41, unlike the GraphQLImage fields around it.
   */
  @JsonProperty("owner")
  @Nullable
  private GraphQLActor owner;
  @JsonProperty("play_count")
  private int playCount;
  @JsonProperty("playable_duration_in_ms")
  private int playableDurationInMs;
  /**
   * Jackson binds the JSON key playable_url_hd to this field, not to the field named
   * playable_url_hd below.
   */
  @JsonProperty("playable_url_hd")
  @Nullable
  private String playableUrlHdString;
  @JsonProperty("playable_url")
  @Nullable
  private String playableUrlString;
  /**
   * The field and its getter are both marked JsonIgnore, so JSON never fills or writes it; it gets
   * a value only from buffer slot 46, a Parcel or the builder, and stays null for a video read
   * from JSON.
   */
  @JsonIgnore
  @Nullable
  private String playable_url_hd;
  @JsonProperty("portrait")
  @Nullable
  private GraphQLImage portrait;
  @JsonProperty("preferred_playable_url")
  @Nullable
  private String preferredPlayableUrlString;
  @JsonProperty("preliminary_profile_picture")
  @Nullable
  private GraphQLImage preliminaryProfilePicture;
  @JsonProperty("profile_image_large")
  @Nullable
  private GraphQLImage profileImageLarge;
  @JsonProperty("profile_image_small")
  @Nullable
  private GraphQLImage profileImageSmall;
  /**
   * A GraphQLPhoto at slot 52, loaded with that class even though its neighbours are GraphQLImage.
   */
  @JsonProperty("profile_photo")
  @Nullable
  private GraphQLPhoto profilePhoto;
  @JsonProperty("profile_picture")
  @Nullable
  private GraphQLImage profilePicture;
  @JsonProperty("profile_picture50")
  @Nullable
  private GraphQLImage profilePicture50;
  @JsonProperty("profile_picture_as_cover")
  @Nullable
  private GraphQLImage profilePictureAsCover;
  @JsonProperty("profile_picture_high_res")
  @Nullable
  private GraphQLImage profilePictureHighRes;
  @JsonProperty("profile_picture_is_silhouette")
  private boolean profilePictureIsSilhouette;
  @JsonProperty("rating")
  @Nullable
  private GraphQLRating rating;
  /**
   * A single GraphQLTimelineAppCollection at slot 59, the same type as the elements of the two
   * lists at slots 69 and 70.
   */
  @JsonProperty("saved_collection")
  @Nullable
  private GraphQLTimelineAppCollection savedCollection;
  @JsonProperty("short_summary")
  @Nullable
  private GraphQLTextWithEntities shortSummary;
  @JsonProperty("small_picture_url")
  @Nullable
  private GraphQLImage smallPictureUrl;
  @JsonProperty("square_large_image")
  @Nullable
  private GraphQLImage squareLargeImage;
  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;
  @JsonProperty("title_for_summary")
  @Nullable
  private GraphQLTextWithEntities titleForSummary;
  @JsonProperty("url")
  @Nullable
  private String urlString;
  @JsonProperty("video_preview_image")
  @Nullable
  private GraphQLImage videoPreviewImage;
  @JsonProperty("video_thumbnail")
  @Nullable
  private GraphQLImage videoThumbnail;
  /**
   * Starts as UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, and loadFromBuffer turns a null
   * enum read back into that value.
   */
  @JsonProperty("viewer_saved_state")
  @Nullable
  private GraphQLSavedState viewerSavedState;
  /**
   * Both lists start empty in the no-argument constructor, and the builder constructor turns a
   * null builder list into an empty one; accept visits their elements in list order.
   */
  @JsonProperty("viewer_timeline_collections_containing")
  @Nullable
  private ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;
  @JsonProperty("viewer_timeline_collections_supported")
  @Nullable
  private ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;
  /**
   * Declared after the lists and stored in slot 71 with a 0 default.
   */
  @JsonProperty("width")
  private int width;
  /**
   * Kept as a GraphQLObjectType in memory but stored in slot 72 as its name string; the builder
   * constructor sets it to null, and the Parcel path moves it with writeValue and readValue.
   */
  @JsonProperty("__type__")
  @Nullable
  private GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("animated_gif")
  public GraphQLImage getAnimatedGif() {
    return this.animatedGif;
  }

  @Nullable
  @JsonGetter("animated_image")
  public GraphQLImage getAnimatedImage() {
    return this.animatedImage;
  }

  @JsonGetter("atom_size")
  public int getAtomSize() {
    return this.atomSize;
  }

  @Nullable
  @JsonGetter("attribution_app")
  public GraphQLApplication getAttributionApp() {
    return this.attributionApp;
  }

  @Nullable
  @JsonGetter("attribution_app_metadata")
  public String getAttributionAppMetadata() {
    return this.attributionAppMetadata;
  }

  @Nullable
  @JsonGetter("big_picture_url")
  public GraphQLImage getBigPictureUrl() {
    return this.bigPictureUrl;
  }

  @JsonGetter("bitrate")
  public int getBitrate() {
    return this.bitrate;
  }

  @Nullable
  @JsonGetter("captions_url")
  public String getCaptionsUrlString() {
    return this.captionsUrlString;
  }

  @Nullable
  @JsonGetter("computer_vision_info")
  public GraphQLComputerVisionInfo getComputerVisionInfo() {
    return this.computerVisionInfo;
  }

  @JsonGetter("created_time")
  public long getCreatedTime() {
    return this.createdTime;
  }

  @Nullable
  @JsonGetter("creation_story")
  public GraphQLStory getCreationStory() {
    return this.creationStory;
  }

  /**
   * The story that shares this video, when it is shown as shared.
   */
  @Nullable
  @JsonGetter("share_story")
  public GraphQLStory getShareStory() {
    return this.shareStory;
  }

  @Nullable
  @JsonGetter("facepile_single")
  public GraphQLImage getFacepileSingle() {
    return this.facepileSingle;
  }

  @Nullable
  @JsonGetter("feedback")
  public GraphQLFeedback getFeedback() {
    return this.feedback;
  }

  @JsonGetter("hd_atom_size")
  public int getHdAtomSize() {
    return this.hdAtomSize;
  }

  @JsonGetter("hd_bitrate")
  public int getHdBitrate() {
    return this.hdBitrate;
  }

  @JsonGetter("height")
  public int getHeight() {
    return this.height;
  }

  @Nullable
  @JsonGetter("huge_picture_url")
  public GraphQLImage getHugePictureUrl() {
    return this.hugePictureUrl;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("image")
  public GraphQLImage getImage() {
    return this.image;
  }

  @Nullable
  @JsonGetter("image_blurred")
  public GraphQLImage getImageBlurred() {
    return this.imageBlurred;
  }

  @Nullable
  @JsonGetter("image_high")
  public GraphQLImage getImageHigh() {
    return this.imageHigh;
  }

  @Nullable
  @JsonGetter("image_high_orig")
  public GraphQLImage getImageHighOrig() {
    return this.imageHighOrig;
  }

  @Nullable
  @JsonGetter("image_large_aspect")
  public GraphQLImage getImageLargeAspect() {
    return this.imageLargeAspect;
  }

  @Nullable
  @JsonGetter("image_low")
  public GraphQLImage getImageLow() {
    return this.imageLow;
  }

  @Nullable
  @JsonGetter("image_medium")
  public GraphQLImage getImageMedium() {
    return this.imageMedium;
  }

  @Nullable
  @JsonGetter("image_preview")
  public GraphQLImage getImagePreview() {
    return this.imagePreview;
  }

  @Nullable
  @JsonGetter("image_thumbnail")
  public GraphQLImage getImageThumbnail() {
    return this.imageThumbnail;
  }

  @Nullable
  @JsonGetter("image_tiny")
  public GraphQLImage getImageTiny() {
    return this.imageTiny;
  }

  @Nullable
  @JsonGetter("inline_activities")
  public GraphQLInlineActivitiesConnection getInlineActivities() {
    return this.inlineActivities;
  }

  @JsonGetter("is_age_restricted")
  public boolean getIsAgeRestricted() {
    // A primitive, so a video that never received this flag reports false rather than null.
    return this.isAgeRestricted;
  }

  @JsonGetter("is_disturbing")
  public boolean getIsDisturbing() {
    return this.isDisturbing;
  }

  @JsonGetter("is_monetizable")
  public boolean getIsMonetizable() {
    return this.isMonetizable;
  }

  @JsonGetter("is_playable")
  public boolean getIsPlayable() {
    return this.isPlayable;
  }

  @Nullable
  @JsonGetter("landscape")
  public GraphQLImage getLandscape() {
    return this.landscape;
  }

  @Nullable
  @JsonGetter("large_portrait_image")
  public GraphQLImage getLargePortraitImage() {
    return this.largePortraitImage;
  }

  @Nullable
  @JsonGetter("large_thumbnail")
  public GraphQLImage getLargeThumbnail() {
    return this.largeThumbnail;
  }

  @Nullable
  @JsonGetter("message")
  public GraphQLTextWithEntities getMessage() {
    return this.message;
  }

  @Nullable
  @JsonGetter("multi_share_item_square_image")
  public GraphQLImage getMultiShareItemSquareImage() {
    return this.multiShareItemSquareImage;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("narrow_landscape_image")
  public GraphQLImage getNarrowLandscapeImage() {
    return this.narrowLandscapeImage;
  }

  @Nullable
  @JsonGetter("narrow_portrait_image")
  public GraphQLImage getNarrowPortraitImage() {
    return this.narrowPortraitImage;
  }

  @Nullable
  @JsonGetter("owner")
  public GraphQLActor getOwner() {
    return this.owner;
  }

  @JsonGetter("play_count")
  public int getPlayCount() {
    return this.playCount;
  }

  @JsonGetter("playable_duration_in_ms")
  public int getPlayableDurationInMs() {
    return this.playableDurationInMs;
  }

  @Nullable
  @JsonGetter("playable_url_hd")
  public String getPlayableUrlHdString() {
    return this.playableUrlHdString;
  }

  @Nullable
  @JsonGetter("playable_url")
  public String getPlayableUrlString() {
    return this.playableUrlString;
  }

  /**
   * Also ignored by Jackson when writing, so serialized JSON carries playable_url_hd only from
   * playableUrlHdString.
   */
  @Nullable
  @JsonIgnore
  public String getPlayable_url_hd() {
    return this.playable_url_hd;
  }

  @Nullable
  @JsonGetter("portrait")
  public GraphQLImage getPortrait() {
    return this.portrait;
  }

  @Nullable
  @JsonGetter("preferred_playable_url")
  public String getPreferredPlayableUrlString() {
    return this.preferredPlayableUrlString;
  }

  @Nullable
  @JsonGetter("preliminary_profile_picture")
  public GraphQLImage getPreliminaryProfilePicture() {
    return this.preliminaryProfilePicture;
  }

  @Nullable
  @JsonGetter("profile_image_large")
  public GraphQLImage getProfileImageLarge() {
    return this.profileImageLarge;
  }

  @Nullable
  @JsonGetter("profile_image_small")
  public GraphQLImage getProfileImageSmall() {
    return this.profileImageSmall;
  }

  @Nullable
  @JsonGetter("profile_photo")
  public GraphQLPhoto getProfilePhoto() {
    return this.profilePhoto;
  }

  @Nullable
  @JsonGetter("profile_picture")
  public GraphQLImage getProfilePicture() {
    return this.profilePicture;
  }

  @Nullable
  @JsonGetter("profile_picture50")
  public GraphQLImage getProfilePicture50() {
    return this.profilePicture50;
  }

  @Nullable
  @JsonGetter("profile_picture_as_cover")
  public GraphQLImage getProfilePictureAsCover() {
    return this.profilePictureAsCover;
  }

  @Nullable
  @JsonGetter("profile_picture_high_res")
  public GraphQLImage getProfilePictureHighRes() {
    return this.profilePictureHighRes;
  }

  @JsonGetter("profile_picture_is_silhouette")
  public boolean getProfilePictureIsSilhouette() {
    return this.profilePictureIsSilhouette;
  }

  @Nullable
  @JsonGetter("rating")
  public GraphQLRating getRating() {
    return this.rating;
  }

  @Nullable
  @JsonGetter("saved_collection")
  public GraphQLTimelineAppCollection getSavedCollection() {
    return this.savedCollection;
  }

  @Nullable
  @JsonGetter("short_summary")
  public GraphQLTextWithEntities getShortSummary() {
    return this.shortSummary;
  }

  @Nullable
  @JsonGetter("small_picture_url")
  public GraphQLImage getSmallPictureUrl() {
    return this.smallPictureUrl;
  }

  @Nullable
  @JsonGetter("square_large_image")
  public GraphQLImage getSquareLargeImage() {
    return this.squareLargeImage;
  }

  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  @Nullable
  @JsonGetter("title_for_summary")
  public GraphQLTextWithEntities getTitleForSummary() {
    return this.titleForSummary;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("video_preview_image")
  public GraphQLImage getVideoPreviewImage() {
    return this.videoPreviewImage;
  }

  @Nullable
  @JsonGetter("video_thumbnail")
  public GraphQLImage getVideoThumbnail() {
    return this.videoThumbnail;
  }

  @Nullable
  @JsonGetter("viewer_saved_state")
  public GraphQLSavedState getViewerSavedState() {
    return this.viewerSavedState;
  }

  @Nullable
  @JsonGetter("viewer_timeline_collections_containing")
  public ImmutableList<GraphQLTimelineAppCollection> getViewerTimelineCollectionsContaining() {
    // The list is returned as stored; it is the empty list from construction when no list was
    // given, and ImmutableList cannot be changed through this reference.
    return this.viewerTimelineCollectionsContaining;
  }

  @Nullable
  @JsonGetter("viewer_timeline_collections_supported")
  public ImmutableList<GraphQLTimelineAppCollection> getViewerTimelineCollectionsSupported() {
    return this.viewerTimelineCollectionsSupported;
  }

  @JsonGetter("width")
  public int getWidth() {
    return this.width;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    // May be null, for example on a video from the builder constructor; getModelObjectType gives a
    // fixed type that does not depend on this field.
    return this.objectType;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static map held by GraphQLVideoDeserializer rather than a map built per
    // instance.
    return GraphQLVideoDeserializer.jsonFields;
  }

  /**
   * The flat buffer this video was read from and its table position; null and 0 for a video made
   * from JSON, a Parcel or a builder that carried none.
   */
  @Nullable
  private MutableFlatBuffer mutableFlatBuffer;
  private int positionInMutableFlatBuffer;

  /**
   * pack and writeToParcel write neither this buffer nor its position; only
   * initFromMutableFlatBuffer and the builder constructor assign them, and clone copies the
   * reference.
   */
  @Nullable
  public MutableFlatBuffer getMutableFlatBuffer() {
    return this.mutableFlatBuffer;
  }

  public int getPositionInMutableFlatBuffer() {
    return this.positionInMutableFlatBuffer;
  }

  /**
   * Reads the table at position, keeping the buffer so that copies made through the builder
   * point at the same data.
   */
  public void initFromMutableFlatBuffer(MutableFlatBuffer buffer, int position) {
    this.mutableFlatBuffer = buffer;
    this.positionInMutableFlatBuffer = position;
    // loadFromBuffer does not record the buffer itself, so calling it directly fills the fields
    // but leaves mutableFlatBuffer and its position as they were.
    loadFromBuffer(buffer.getByteBuffer(), position);
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Returns Video whatever objectType holds, including when objectType is null.
    return GraphQLObjectType.ObjectType.Video;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // Each visitChild runs the child's own accept to the end before the next one starts, so the
    // walk is depth-first; siblings are visited in declaration order, with shareStory right after
    // creationStory.
    if (modelVisitor.visitModel(this)) {
      visitChild(modelVisitor, this.animatedGif);
      visitChild(modelVisitor, this.animatedImage);
      visitChild(modelVisitor, this.attributionApp);
      visitChild(modelVisitor, this.bigPictureUrl);
      visitChild(modelVisitor, this.computerVisionInfo);
      visitChild(modelVisitor, this.creationStory);
      visitChild(modelVisitor, this.shareStory);
      visitChild(modelVisitor, this.facepileSingle);
      visitChild(modelVisitor, this.feedback);
      visitChild(modelVisitor, this.hugePictureUrl);
      visitChild(modelVisitor, this.image);
      visitChild(modelVisitor, this.imageBlurred);
      visitChild(modelVisitor, this.imageHigh);
      visitChild(modelVisitor, this.imageHighOrig);
      visitChild(modelVisitor, this.imageLargeAspect);
      visitChild(modelVisitor, this.imageLow);
      visitChild(modelVisitor, this.imageMedium);
      visitChild(modelVisitor, this.imagePreview);
      visitChild(modelVisitor, this.imageThumbnail);
      visitChild(modelVisitor, this.imageTiny);
      visitChild(modelVisitor, this.inlineActivities);
      visitChild(modelVisitor, this.landscape);
      visitChild(modelVisitor, this.largePortraitImage);
      visitChild(modelVisitor, this.largeThumbnail);
      visitChild(modelVisitor, this.message);
      visitChild(modelVisitor, this.multiShareItemSquareImage);
      visitChild(modelVisitor, this.narrowLandscapeImage);
      visitChild(modelVisitor, this.narrowPortraitImage);
      visitChild(modelVisitor, this.owner);
      visitChild(modelVisitor, this.portrait);
      visitChild(modelVisitor, this.preliminaryProfilePicture);
      visitChild(modelVisitor, this.profileImageLarge);
      visitChild(modelVisitor, this.profileImageSmall);
      visitChild(modelVisitor, this.profilePhoto);
      visitChild(modelVisitor, this.profilePicture);
      visitChild(modelVisitor, this.profilePicture50);
      visitChild(modelVisitor, this.profilePictureAsCover);
      visitChild(modelVisitor, this.profilePictureHighRes);
      visitChild(modelVisitor, this.rating);
      visitChild(modelVisitor, this.savedCollection);
      visitChild(modelVisitor, this.shortSummary);
      visitChild(modelVisitor, this.smallPictureUrl);
      visitChild(modelVisitor, this.squareLargeImage);
      visitChild(modelVisitor, this.title);
      visitChild(modelVisitor, this.titleForSummary);
      visitChild(modelVisitor, this.videoPreviewImage);
      visitChild(modelVisitor, this.videoThumbnail);
      // The lists come after all single children; each element passes through visitChild on its
      // own.
      visitChildren(modelVisitor, this.viewerTimelineCollectionsContaining);
      visitChildren(modelVisitor, this.viewerTimelineCollectionsSupported);
    }
    modelVisitor.afterVisitModel(this);
  }

  /**
   * mutableFlatBuffer and positionInMutableFlatBuffer are not set here, so they keep Java's
   * defaults of null and 0.
   */
  public GeneratedGraphQLVideo() {
    this.animatedGif = null;
    this.animatedImage = null;
    this.atomSize = 0;
    this.attributionApp = null;
    this.attributionAppMetadata = null;
    this.bigPictureUrl = null;
    this.bitrate = 0;
    this.captionsUrlString = null;
    this.computerVisionInfo = null;
    this.createdTime = 0;
    this.creationStory = null;
    this.shareStory = null;
    this.facepileSingle = null;
    this.feedback = null;
    this.hdAtomSize = 0;
    this.hdBitrate = 0;
    this.height = 0;
    this.hugePictureUrl = null;
    this.id = null;
    this.image = null;
    this.imageBlurred = null;
    this.imageHigh = null;
    this.imageHighOrig = null;
    this.imageLargeAspect = null;
    this.imageLow = null;
    this.imageMedium = null;
    this.imagePreview = null;
    this.imageThumbnail = null;
    this.imageTiny = null;
    this.inlineActivities = null;
    this.isAgeRestricted = false;
    this.isDisturbing = false;
    this.isMonetizable = false;
    this.isPlayable = false;
    this.landscape = null;
    this.largePortraitImage = null;
    this.largeThumbnail = null;
    this.message = null;
    this.multiShareItemSquareImage = null;
    this.name = null;
    this.narrowLandscapeImage = null;
    this.narrowPortraitImage = null;
    this.owner = null;
    this.playCount = 0;
    this.playableDurationInMs = 0;
    this.playableUrlHdString = null;
    this.playableUrlString = null;
    this.playable_url_hd = null;
    this.portrait = null;
    this.preferredPlayableUrlString = null;
    this.preliminaryProfilePicture = null;
    this.profileImageLarge = null;
    this.profileImageSmall = null;
    this.profilePhoto = null;
    this.profilePicture = null;
    this.profilePicture50 = null;
    this.profilePictureAsCover = null;
    this.profilePictureHighRes = null;
    this.profilePictureIsSilhouette = false;
    this.rating = null;
    this.savedCollection = null;
    this.shortSummary = null;
    this.smallPictureUrl = null;
    this.squareLargeImage = null;
    this.title = null;
    this.titleForSummary = null;
    this.urlString = null;
    this.videoPreviewImage = null;
    this.videoThumbnail = null;
    // The enum and both lists get non-null defaults, while every other reference starts null; code
    // that reads viewerSavedState or the lists after this constructor needs no null check.
    this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerTimelineCollectionsContaining = ImmutableList.of();
    this.viewerTimelineCollectionsSupported = ImmutableList.of();
    this.width = 0;
    this.objectType = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies field values, so the clone shares the nested models, the lists and the
      // flat buffer reference with this video.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Not expected because the class is Cloneable; rethrow passes the exception on without
      // wrapping it.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 72 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Each nested model comes back through getModel with its expected class; the slot number is
    // the only link to what pack wrote, so the class and slot must match pack's child at that
    // index.
    this.animatedGif = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLImage.class);
    this.animatedImage = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLImage.class);
    // The trailing 0 is the same default pack gives addInt for slot 2.
    this.atomSize = FlatBuffer.getInt(customBuffer, customOffset, 2, 0);
    this.attributionApp = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLApplication.class);
    this.attributionAppMetadata = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.bigPictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 5, GraphQLImage.class);
    this.bitrate = FlatBuffer.getInt(customBuffer, customOffset, 6, 0);
    this.captionsUrlString = FlatBuffer.getString(customBuffer, customOffset, 7);
    this.computerVisionInfo = FlatBuffer.getModel(customBuffer, customOffset, 8, GraphQLComputerVisionInfo.class);
    this.createdTime = FlatBuffer.getLong(customBuffer, customOffset, 9, 0L);
    this.creationStory = FlatBuffer.getModel(customBuffer, customOffset, 10, GraphQLStory.class);
    this.facepileSingle = FlatBuffer.getModel(customBuffer, customOffset, 11, GraphQLImage.class);
    this.feedback = FlatBuffer.getModel(customBuffer, customOffset, 12, GraphQLFeedback.class);
    this.hdAtomSize = FlatBuffer.getInt(customBuffer, customOffset, 13, 0);
    this.hdBitrate = FlatBuffer.getInt(customBuffer, customOffset, 14, 0);
    this.height = FlatBuffer.getInt(customBuffer, customOffset, 15, 0);
    this.hugePictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 16, GraphQLImage.class);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 17);
    this.image = FlatBuffer.getModel(customBuffer, customOffset, 18, GraphQLImage.class);
    this.imageBlurred = FlatBuffer.getModel(customBuffer, customOffset, 19, GraphQLImage.class);
    this.imageHigh = FlatBuffer.getModel(customBuffer, customOffset, 20, GraphQLImage.class);
    this.imageHighOrig = FlatBuffer.getModel(customBuffer, customOffset, 21, GraphQLImage.class);
    this.imageLargeAspect = FlatBuffer.getModel(customBuffer, customOffset, 22, GraphQLImage.class);
    this.imageLow = FlatBuffer.getModel(customBuffer, customOffset, 23, GraphQLImage.class);
    this.imageMedium = FlatBuffer.getModel(customBuffer, customOffset, 24, GraphQLImage.class);
    this.imagePreview = FlatBuffer.getModel(customBuffer, customOffset, 25, GraphQLImage.class);
    this.imageThumbnail = FlatBuffer.getModel(customBuffer, customOffset, 26, GraphQLImage.class);
    this.imageTiny = FlatBuffer.getModel(customBuffer, customOffset, 27, GraphQLImage.class);
    this.inlineActivities = FlatBuffer.getModel(customBuffer, customOffset, 28, GraphQLInlineActivitiesConnection.class);
    // Booleans are read with no default argument here, while pack writes them with a false
    // default.
    this.isAgeRestricted = FlatBuffer.getBoolean(customBuffer, customOffset, 29);
    this.isDisturbing = FlatBuffer.getBoolean(customBuffer, customOffset, 30);
    this.isMonetizable = FlatBuffer.getBoolean(customBuffer, customOffset, 31);
    this.isPlayable = FlatBuffer.getBoolean(customBuffer, customOffset, 32);
    this.landscape = FlatBuffer.getModel(customBuffer, customOffset, 33, GraphQLImage.class);
    this.largePortraitImage = FlatBuffer.getModel(customBuffer, customOffset, 34, GraphQLImage.class);
    this.largeThumbnail = FlatBuffer.getModel(customBuffer, customOffset, 35, GraphQLImage.class);
    this.message = FlatBuffer.getModel(customBuffer, customOffset, 36, GraphQLTextWithEntities.class);
    this.multiShareItemSquareImage = FlatBuffer.getModel(customBuffer, customOffset, 37, GraphQLImage.class);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 38);
    this.narrowLandscapeImage = FlatBuffer.getModel(customBuffer, customOffset, 39, GraphQLImage.class);
    this.narrowPortraitImage = FlatBuffer.getModel(customBuffer, customOffset, 40, GraphQLImage.class);
    this.owner = FlatBuffer.getModel(customBuffer, customOffset, 41, GraphQLActor.class);
    this.playCount = FlatBuffer.getInt(customBuffer, customOffset, 42, 0);
    this.playableDurationInMs = FlatBuffer.getInt(customBuffer, customOffset, 43, 0);
    this.playableUrlHdString = FlatBuffer.getString(customBuffer, customOffset, 44);
    this.playableUrlString = FlatBuffer.getString(customBuffer, customOffset, 45);
    // Slot 46 holds the Jackson-ignored string, between the two playable URL strings at 44 and 45
    // and the portrait image at 47.
    this.playable_url_hd = FlatBuffer.getString(customBuffer, customOffset, 46);
    this.portrait = FlatBuffer.getModel(customBuffer, customOffset, 47, GraphQLImage.class);
    this.preferredPlayableUrlString = FlatBuffer.getString(customBuffer, customOffset, 48);
    this.preliminaryProfilePicture = FlatBuffer.getModel(customBuffer, customOffset, 49, GraphQLImage.class);
    this.profileImageLarge = FlatBuffer.getModel(customBuffer, customOffset, 50, GraphQLImage.class);
    this.profileImageSmall = FlatBuffer.getModel(customBuffer, customOffset, 51, GraphQLImage.class);
    this.profilePhoto = FlatBuffer.getModel(customBuffer, customOffset, 52, GraphQLPhoto.class);
    this.profilePicture = FlatBuffer.getModel(customBuffer, customOffset, 53, GraphQLImage.class);
    this.profilePicture50 = FlatBuffer.getModel(customBuffer, customOffset, 54, GraphQLImage.class);
    this.profilePictureAsCover = FlatBuffer.getModel(customBuffer, customOffset, 55, GraphQLImage.class);
    this.profilePictureHighRes = FlatBuffer.getModel(customBuffer, customOffset, 56, GraphQLImage.class);
    this.profilePictureIsSilhouette = FlatBuffer.getBoolean(customBuffer, customOffset, 57);
    this.rating = FlatBuffer.getModel(customBuffer, customOffset, 58, GraphQLRating.class);
    this.savedCollection = FlatBuffer.getModel(customBuffer, customOffset, 59, GraphQLTimelineAppCollection.class);
    this.shortSummary = FlatBuffer.getModel(customBuffer, customOffset, 60, GraphQLTextWithEntities.class);
    this.smallPictureUrl = FlatBuffer.getModel(customBuffer, customOffset, 61, GraphQLImage.class);
    this.squareLargeImage = FlatBuffer.getModel(customBuffer, customOffset, 62, GraphQLImage.class);
    this.title = FlatBuffer.getModel(customBuffer, customOffset, 63, GraphQLTextWithEntities.class);
    this.titleForSummary = FlatBuffer.getModel(customBuffer, customOffset, 64, GraphQLTextWithEntities.class);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 65);
    this.videoPreviewImage = FlatBuffer.getModel(customBuffer, customOffset, 66, GraphQLImage.class);
    this.videoThumbnail = FlatBuffer.getModel(customBuffer, customOffset, 67, GraphQLImage.class);
    // Example: if getEnum gives null for slot 68, orUnset stores UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    // the same value the no-argument constructor starts with; a non-null constant is kept as is.
    this.viewerSavedState = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 68, GraphQLSavedState.class), GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    // getModelList reads the vector of tables at slot 69, and ImmutableListHelper turns it into
    // the ImmutableList the field holds; slot 70 below is handled the same way.
    this.viewerTimelineCollectionsContaining = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 69, GraphQLTimelineAppCollection.class));
    this.viewerTimelineCollectionsSupported = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 70, GraphQLTimelineAppCollection.class));
    this.width = FlatBuffer.getInt(customBuffer, customOffset, 71, 0);
    // The name string is read twice, once for the null check and once to build the
    // GraphQLObjectType; an absent name leaves objectType null.
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 72) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 72));
    // shareStory is read from slot 73, one past objectType, and pack writes the same index, which
    // is why the table has 74 slots rather than 73.
    this.shareStory = FlatBuffer.getModel(customBuffer, customOffset, 73, GraphQLStory.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Each local is named for the slot it is later added at, so i0 goes to slot 0 and i73 to slot
    // 73; slots for strings, numbers, booleans and the enum need no local because their values are
    // passed directly.
    int i0 = flatBufferBuilder.createFlattenable(this.animatedGif);
    int i1 = flatBufferBuilder.createFlattenable(this.animatedImage);
    int i3 = flatBufferBuilder.createFlattenable(this.attributionApp);
    int i5 = flatBufferBuilder.createFlattenable(this.bigPictureUrl);
    int i8 = flatBufferBuilder.createFlattenable(this.computerVisionInfo);
    int i10 = flatBufferBuilder.createFlattenable(this.creationStory);
    int i11 = flatBufferBuilder.createFlattenable(this.facepileSingle);
    int i12 = flatBufferBuilder.createFlattenable(this.feedback);
    int i16 = flatBufferBuilder.createFlattenable(this.hugePictureUrl);
    int i18 = flatBufferBuilder.createFlattenable(this.image);
    int i19 = flatBufferBuilder.createFlattenable(this.imageBlurred);
    int i20 = flatBufferBuilder.createFlattenable(this.imageHigh);
    int i21 = flatBufferBuilder.createFlattenable(this.imageHighOrig);
    int i22 = flatBufferBuilder.createFlattenable(this.imageLargeAspect);
    int i23 = flatBufferBuilder.createFlattenable(this.imageLow);
    int i24 = flatBufferBuilder.createFlattenable(this.imageMedium);
    int i25 = flatBufferBuilder.createFlattenable(this.imagePreview);
    int i26 = flatBufferBuilder.createFlattenable(this.imageThumbnail);
    int i27 = flatBufferBuilder.createFlattenable(this.imageTiny);
    int i28 = flatBufferBuilder.createFlattenable(this.inlineActivities);
    int i33 = flatBufferBuilder.createFlattenable(this.landscape);
    int i34 = flatBufferBuilder.createFlattenable(this.largePortraitImage);
    int i35 = flatBufferBuilder.createFlattenable(this.largeThumbnail);
    int i36 = flatBufferBuilder.createFlattenable(this.message);
    int i37 = flatBufferBuilder.createFlattenable(this.multiShareItemSquareImage);
    int i39 = flatBufferBuilder.createFlattenable(this.narrowLandscapeImage);
    int i40 = flatBufferBuilder.createFlattenable(this.narrowPortraitImage);
    int i41 = flatBufferBuilder.createFlattenable(this.owner);
    int i47 = flatBufferBuilder.createFlattenable(this.portrait);
    int i49 = flatBufferBuilder.createFlattenable(this.preliminaryProfilePicture);
    int i50 = flatBufferBuilder.createFlattenable(this.profileImageLarge);
    int i51 = flatBufferBuilder.createFlattenable(this.profileImageSmall);
    int i52 = flatBufferBuilder.createFlattenable(this.profilePhoto);
    int i53 = flatBufferBuilder.createFlattenable(this.profilePicture);
    int i54 = flatBufferBuilder.createFlattenable(this.profilePicture50);
    int i55 = flatBufferBuilder.createFlattenable(this.profilePictureAsCover);
    int i56 = flatBufferBuilder.createFlattenable(this.profilePictureHighRes);
    int i58 = flatBufferBuilder.createFlattenable(this.rating);
    int i59 = flatBufferBuilder.createFlattenable(this.savedCollection);
    int i60 = flatBufferBuilder.createFlattenable(this.shortSummary);
    int i61 = flatBufferBuilder.createFlattenable(this.smallPictureUrl);
    int i62 = flatBufferBuilder.createFlattenable(this.squareLargeImage);
    int i63 = flatBufferBuilder.createFlattenable(this.title);
    int i64 = flatBufferBuilder.createFlattenable(this.titleForSummary);
    int i66 = flatBufferBuilder.createFlattenable(this.videoPreviewImage);
    int i67 = flatBufferBuilder.createFlattenable(this.videoThumbnail);
    // shareStory's child table is created with the others here, even though it is added last, at
    // slot 73.
    int i73 = flatBufferBuilder.createFlattenable(this.shareStory);
    // One offset per list element; each array is later added as one vector, at slots 69 and 70.
    int[] i69 = flatBufferBuilder.createModelOffsets(this.viewerTimelineCollectionsContaining);
    int[] i70 = flatBufferBuilder.createModelOffsets(this.viewerTimelineCollectionsSupported);
    // 74 slots cover indexes 0 through 73; a field given index 74 or above would need this count
    // raised and a matching read in loadFromBuffer.
    flatBufferBuilder.startObject(74);
    flatBufferBuilder.addReference(0, i0);
    flatBufferBuilder.addReference(1, i1);
    // Numbers are added in slot order between the references; each default matches the one
    // loadFromBuffer passes when reading that slot.
    flatBufferBuilder.addInt(2, this.atomSize, 0);
    flatBufferBuilder.addReference(3, i3);
    flatBufferBuilder.addString(4, this.attributionAppMetadata);
    flatBufferBuilder.addReference(5, i5);
    flatBufferBuilder.addInt(6, this.bitrate, 0);
    flatBufferBuilder.addString(7, this.captionsUrlString);
    flatBufferBuilder.addReference(8, i8);
    // The long slot uses a 0L default, matching getLong for slot 9 in loadFromBuffer.
    flatBufferBuilder.addLong(9, this.createdTime, 0L);
    flatBufferBuilder.addReference(10, i10);
    flatBufferBuilder.addReference(11, i11);
    flatBufferBuilder.addReference(12, i12);
    flatBufferBuilder.addInt(13, this.hdAtomSize, 0);
    flatBufferBuilder.addInt(14, this.hdBitrate, 0);
    flatBufferBuilder.addInt(15, this.height, 0);
    flatBufferBuilder.addReference(16, i16);
    flatBufferBuilder.addString(17, this.id);
    flatBufferBuilder.addReference(18, i18);
    flatBufferBuilder.addReference(19, i19);
    flatBufferBuilder.addReference(20, i20);
    flatBufferBuilder.addReference(21, i21);
    flatBufferBuilder.addReference(22, i22);
    flatBufferBuilder.addReference(23, i23);
    flatBufferBuilder.addReference(24, i24);
    flatBufferBuilder.addReference(25, i25);
    flatBufferBuilder.addReference(26, i26);
    flatBufferBuilder.addReference(27, i27);
    flatBufferBuilder.addReference(28, i28);
    // Booleans are written with a false default.
    flatBufferBuilder.addBoolean(29, this.isAgeRestricted, false);
    flatBufferBuilder.addBoolean(30, this.isDisturbing, false);
    flatBufferBuilder.addBoolean(31, this.isMonetizable, false);
    flatBufferBuilder.addBoolean(32, this.isPlayable, false);
    flatBufferBuilder.addReference(33, i33);
    flatBufferBuilder.addReference(34, i34);
    flatBufferBuilder.addReference(35, i35);
    flatBufferBuilder.addReference(36, i36);
    flatBufferBuilder.addReference(37, i37);
    flatBufferBuilder.addString(38, this.name);
    flatBufferBuilder.addReference(39, i39);
    flatBufferBuilder.addReference(40, i40);
    flatBufferBuilder.addReference(41, i41);
    flatBufferBuilder.addInt(42, this.playCount, 0);
    flatBufferBuilder.addInt(43, this.playableDurationInMs, 0);
    flatBufferBuilder.addString(44, this.playableUrlHdString);
    flatBufferBuilder.addString(45, this.playableUrlString);
    flatBufferBuilder.addString(46, this.playable_url_hd);
    flatBufferBuilder.addReference(47, i47);
    flatBufferBuilder.addString(48, this.preferredPlayableUrlString);
    flatBufferBuilder.addReference(49, i49);
    flatBufferBuilder.addReference(50, i50);
    flatBufferBuilder.addReference(51, i51);
    flatBufferBuilder.addReference(52, i52);
    flatBufferBuilder.addReference(53, i53);
    flatBufferBuilder.addReference(54, i54);
    flatBufferBuilder.addReference(55, i55);
    flatBufferBuilder.addReference(56, i56);
    flatBufferBuilder.addBoolean(57, this.profilePictureIsSilhouette, false);
    flatBufferBuilder.addReference(58, i58);
    flatBufferBuilder.addReference(59, i59);
    flatBufferBuilder.addReference(60, i60);
    flatBufferBuilder.addReference(61, i61);
    flatBufferBuilder.addReference(62, i62);
    flatBufferBuilder.addReference(63, i63);
    flatBufferBuilder.addReference(64, i64);
    flatBufferBuilder.addString(65, this.urlString);
    flatBufferBuilder.addReference(66, i66);
    flatBufferBuilder.addReference(67, i67);
    // Written without a default argument; on load, a null enum read from this slot becomes
    // UNSET_OR_UNRECOGNIZED_ENUM_VALUE through orUnset.
    flatBufferBuilder.addEnum(68, this.viewerSavedState);
    flatBufferBuilder.addReferences(69, i69);
    flatBufferBuilder.addReferences(70, i70);
    flatBufferBuilder.addInt(71, this.width, 0);
    // Only the type's name is stored; a null objectType passes null to addString, and
    // loadFromBuffer turns a null name back into a null type.
    flatBufferBuilder.addString(72, this.objectType == null ? null : this.objectType.getName());
    flatBufferBuilder.addReference(73, i73);
    // Returns endObject's result for the finished table.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // Zero means no file descriptors are among the parcelled values.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLVideo(Parcel parcel) {
    // readValue needs each model's class loader to rebuild the nested object, and a null written
    // by writeValue comes back as null.
    this.animatedGif = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.animatedImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.atomSize = parcel.readInt();
    this.attributionApp = (GraphQLApplication) parcel.readValue(GraphQLApplication.class.getClassLoader());
    this.attributionAppMetadata = parcel.readString();
    this.bigPictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.bitrate = parcel.readInt();
    this.captionsUrlString = parcel.readString();
    this.computerVisionInfo = (GraphQLComputerVisionInfo) parcel.readValue(GraphQLComputerVisionInfo.class.getClassLoader());
    this.createdTime = parcel.readLong();
    this.creationStory = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
    this.facepileSingle = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.feedback = (GraphQLFeedback) parcel.readValue(GraphQLFeedback.class.getClassLoader());
    this.hdAtomSize = parcel.readInt();
    this.hdBitrate = parcel.readInt();
    this.height = parcel.readInt();
    this.hugePictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.id = parcel.readString();
    this.image = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageBlurred = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageHigh = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageHighOrig = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageLargeAspect = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageLow = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageMedium = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imagePreview = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageThumbnail = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.imageTiny = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.inlineActivities = (GraphQLInlineActivitiesConnection) parcel.readValue(GraphQLInlineActivitiesConnection.class.getClassLoader());
    // Each flag was written as one byte, 1 for true and 0 for false, so any other byte value would
    // also read as false.
    this.isAgeRestricted = parcel.readByte() == 1;
    this.isDisturbing = parcel.readByte() == 1;
    this.isMonetizable = parcel.readByte() == 1;
    this.isPlayable = parcel.readByte() == 1;
    this.landscape = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.largePortraitImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.largeThumbnail = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.message = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.multiShareItemSquareImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.name = parcel.readString();
    this.narrowLandscapeImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.narrowPortraitImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.owner = (GraphQLActor) parcel.readValue(GraphQLActor.class.getClassLoader());
    this.playCount = parcel.readInt();
    this.playableDurationInMs = parcel.readInt();
    this.playableUrlHdString = parcel.readString();
    this.playableUrlString = parcel.readString();
    this.playable_url_hd = parcel.readString();
    this.portrait = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.preferredPlayableUrlString = parcel.readString();
    this.preliminaryProfilePicture = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profileImageLarge = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profileImageSmall = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profilePhoto = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
    this.profilePicture = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profilePicture50 = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profilePictureAsCover = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profilePictureHighRes = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.profilePictureIsSilhouette = parcel.readByte() == 1;
    this.rating = (GraphQLRating) parcel.readValue(GraphQLRating.class.getClassLoader());
    this.savedCollection = (GraphQLTimelineAppCollection) parcel.readValue(GraphQLTimelineAppCollection.class.getClassLoader());
    this.shortSummary = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.smallPictureUrl = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.squareLargeImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.title = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.titleForSummary = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.urlString = parcel.readString();
    this.videoPreviewImage = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.videoThumbnail = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    // The enum travels as a Serializable, so the same constant comes back, including the unset
    // value; no orUnset step is applied on this path.
    this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
    // readArrayList gives a list with the elements in the order writeList wrote them, and
    // toImmutableList turns it into the field's type.
    this.viewerTimelineCollectionsContaining = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.viewerTimelineCollectionsSupported = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.width = parcel.readInt();
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
    // shareStory is read last, matching its place after objectType in writeToParcel.
    this.shareStory = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Values go out in the same order the Parcel constructor reads them, so adding a field to one
    // method without the other makes every later read take the wrong value; the flat buffer and
    // its position are not written.
    parcel.writeValue(this.animatedGif);
    parcel.writeValue(this.animatedImage);
    parcel.writeInt(this.atomSize);
    parcel.writeValue(this.attributionApp);
    parcel.writeString(this.attributionAppMetadata);
    parcel.writeValue(this.bigPictureUrl);
    parcel.writeInt(this.bitrate);
    parcel.writeString(this.captionsUrlString);
    parcel.writeValue(this.computerVisionInfo);
    parcel.writeLong(this.createdTime);
    parcel.writeValue(this.creationStory);
    parcel.writeValue(this.facepileSingle);
    parcel.writeValue(this.feedback);
    parcel.writeInt(this.hdAtomSize);
    parcel.writeInt(this.hdBitrate);
    parcel.writeInt(this.height);
    parcel.writeValue(this.hugePictureUrl);
    parcel.writeString(this.id);
    parcel.writeValue(this.image);
    parcel.writeValue(this.imageBlurred);
    parcel.writeValue(this.imageHigh);
    parcel.writeValue(this.imageHighOrig);
    parcel.writeValue(this.imageLargeAspect);
    parcel.writeValue(this.imageLow);
    parcel.writeValue(this.imageMedium);
    parcel.writeValue(this.imagePreview);
    parcel.writeValue(this.imageThumbnail);
    parcel.writeValue(this.imageTiny);
    parcel.writeValue(this.inlineActivities);
    parcel.writeByte((byte) (this.isAgeRestricted ? 1 : 0));
    parcel.writeByte((byte) (this.isDisturbing ? 1 : 0));
    parcel.writeByte((byte) (this.isMonetizable ? 1 : 0));
    parcel.writeByte((byte) (this.isPlayable ? 1 : 0));
    parcel.writeValue(this.landscape);
    parcel.writeValue(this.largePortraitImage);
    parcel.writeValue(this.largeThumbnail);
    parcel.writeValue(this.message);
    parcel.writeValue(this.multiShareItemSquareImage);
    parcel.writeString(this.name);
    parcel.writeValue(this.narrowLandscapeImage);
    parcel.writeValue(this.narrowPortraitImage);
    parcel.writeValue(this.owner);
    parcel.writeInt(this.playCount);
    parcel.writeInt(this.playableDurationInMs);
    parcel.writeString(this.playableUrlHdString);
    parcel.writeString(this.playableUrlString);
    parcel.writeString(this.playable_url_hd);
    parcel.writeValue(this.portrait);
    parcel.writeString(this.preferredPlayableUrlString);
    parcel.writeValue(this.preliminaryProfilePicture);
    parcel.writeValue(this.profileImageLarge);
    parcel.writeValue(this.profileImageSmall);
    parcel.writeValue(this.profilePhoto);
    parcel.writeValue(this.profilePicture);
    parcel.writeValue(this.profilePicture50);
    parcel.writeValue(this.profilePictureAsCover);
    parcel.writeValue(this.profilePictureHighRes);
    parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
    parcel.writeValue(this.rating);
    parcel.writeValue(this.savedCollection);
    parcel.writeValue(this.shortSummary);
    parcel.writeValue(this.smallPictureUrl);
    parcel.writeValue(this.squareLargeImage);
    parcel.writeValue(this.title);
    parcel.writeValue(this.titleForSummary);
    parcel.writeString(this.urlString);
    parcel.writeValue(this.videoPreviewImage);
    parcel.writeValue(this.videoThumbnail);
    parcel.writeSerializable(this.viewerSavedState);
    // Both lists are written element by element and read back with readArrayList using the element
    // class loader.
    parcel.writeList(this.viewerTimelineCollectionsContaining);
    parcel.writeList(this.viewerTimelineCollectionsSupported);
    parcel.writeInt(this.width);
    parcel.writeValue(this.objectType);
    parcel.writeValue(this.shareStory);
  }

  /**
   * Android finds this static field by the name CREATOR when rebuilding a GraphQLVideo from a
   * Parcel.
   */
  public static final Parcelable.Creator<GraphQLVideo> CREATOR = new GeneratedGraphQLVideo$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLVideo(GeneratedGraphQLVideo$Builder builder) {
    // The builder's flat buffer reference and position are taken as they are, along with every
    // field below except objectType.
    this.mutableFlatBuffer = builder.mutableFlatBuffer;
    this.positionInMutableFlatBuffer = builder.positionInMutableFlatBuffer;
    this.animatedGif = builder.animatedGif;
    this.animatedImage = builder.animatedImage;
    this.atomSize = builder.atomSize;
    this.attributionApp = builder.attributionApp;
    this.attributionAppMetadata = builder.attributionAppMetadata;
    this.bigPictureUrl = builder.bigPictureUrl;
    this.bitrate = builder.bitrate;
    this.captionsUrlString = builder.captionsUrlString;
    this.computerVisionInfo = builder.computerVisionInfo;
    this.createdTime = builder.createdTime;
    this.creationStory = builder.creationStory;
    this.shareStory = builder.shareStory;
    this.facepileSingle = builder.facepileSingle;
    this.feedback = builder.feedback;
    this.hdAtomSize = builder.hdAtomSize;
    this.hdBitrate = builder.hdBitrate;
    this.height = builder.height;
    this.hugePictureUrl = builder.hugePictureUrl;
    // The builder holds this value under the name objectId.
    this.id = builder.objectId;
    this.image = builder.image;
    this.imageBlurred = builder.imageBlurred;
    this.imageHigh = builder.imageHigh;
    this.imageHighOrig = builder.imageHighOrig;
    this.imageLargeAspect = builder.imageLargeAspect;
    this.imageLow = builder.imageLow;
    this.imageMedium = builder.imageMedium;
    this.imagePreview = builder.imagePreview;
    this.imageThumbnail = builder.imageThumbnail;
    this.imageTiny = builder.imageTiny;
    this.inlineActivities = builder.inlineActivities;
    this.isAgeRestricted = builder.isAgeRestricted;
    this.isDisturbing = builder.isDisturbing;
    this.isMonetizable = builder.isMonetizable;
    this.isPlayable = builder.isPlayable;
    this.landscape = builder.landscape;
    this.largePortraitImage = builder.largePortraitImage;
    this.largeThumbnail = builder.largeThumbnail;
    this.message = builder.message;
    this.multiShareItemSquareImage = builder.multiShareItemSquareImage;
    this.name = builder.name;
    this.narrowLandscapeImage = builder.narrowLandscapeImage;
    this.narrowPortraitImage = builder.narrowPortraitImage;
    this.owner = builder.owner;
    this.playCount = builder.playCount;
    this.playableDurationInMs = builder.playableDurationInMs;
    this.playableUrlHdString = builder.playableUrlHdString;
    this.playableUrlString = builder.playableUrlString;
    this.playable_url_hd = builder.playable_url_hd;
    this.portrait = builder.portrait;
    this.preferredPlayableUrlString = builder.preferredPlayableUrlString;
    this.preliminaryProfilePicture = builder.preliminaryProfilePicture;
    this.profileImageLarge = builder.profileImageLarge;
    this.profileImageSmall = builder.profileImageSmall;
    this.profilePhoto = builder.profilePhoto;
    this.profilePicture = builder.profilePicture;
    this.profilePicture50 = builder.profilePicture50;
    this.profilePictureAsCover = builder.profilePictureAsCover;
    this.profilePictureHighRes = builder.profilePictureHighRes;
    this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
    this.rating = builder.rating;
    this.savedCollection = builder.savedCollection;
    this.shortSummary = builder.shortSummary;
    this.smallPictureUrl = builder.smallPictureUrl;
    this.squareLargeImage = builder.squareLargeImage;
    this.title = builder.title;
    this.titleForSummary = builder.titleForSummary;
    this.urlString = builder.urlString;
    this.videoPreviewImage = builder.videoPreviewImage;
    this.videoThumbnail = builder.videoThumbnail;
    // Copied as it is, without the orUnset step that loadFromBuffer applies.
    this.viewerSavedState = builder.viewerSavedState;
    // A non-null builder list is taken by reference, not copied.
    this.viewerTimelineCollectionsContaining = builder.viewerTimelineCollectionsContaining == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.viewerTimelineCollectionsContaining;
    this.viewerTimelineCollectionsSupported = builder.viewerTimelineCollectionsSupported == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.viewerTimelineCollectionsSupported;
    this.width = builder.width;
    // objectType is set to null here, whatever the builder holds.
    this.objectType = null;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so an absent child needs no separate check, and a child that
    // is not a GraphQLVisitableModel is also passed over.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    // A null list is skipped; each element goes through visitChild, so null or non-visitable
    // elements inside a list are passed over as well.
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  private static <T> T orUnset(@Nullable T value, T unset) {
    // Example: orUnset(null, X) gives X and orUnset(Y, X) gives Y.
    return value == null ? unset : value;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site, so a checked exception can leave clone
    // without being declared; the RuntimeException return type lets callers write throw rethrow(e)
    // so the compiler treats that branch as ending.
    throw (T) thrown;
  }
}
