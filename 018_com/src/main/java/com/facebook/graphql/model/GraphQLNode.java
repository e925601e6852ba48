/*
 * Extends the generated node model with hand-kept fields and helpers. playable_url, avatar_image
 * and secondary_text travel in JSON, in Parcels after the generated fields, and through
 * GraphQLNode$Builder. The flag goes in Parcels only, the story attachment only through the
 * builder, and the timeline app collection, enabled override and collection cache are not written
 * out here. Each has-method tests a chain of nested getters for null, and the matching getter
 * assumes that check passed. getUserEntity, getPageEntity, getGroupEntity and toStory copy shared
 * fields into new builders of other model types.
 */
package com.facebook.graphql.model;

import android.net.Uri;
import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLNodeDeserializer.class)
@JsonSerialize(using = GraphQLNodeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLNode extends GeneratedGraphQLNode implements ObjectTimelineAppCollectionInfo {
  /** Cache the set of timeline app collections the object is in. */
  @JsonIgnore private List<GraphQLTimelineAppCollection> cachedTimelineAppCollections;

  /**
   * Empty until setEnabled is called, after which isEnabledOrDefault returns the set value. The
   * Parcel constructor does not restore it, so a rebuilt node starts empty again.
   */
  @JsonIgnore
  private Optional<Boolean> enabledOverride = Optional.absent();

  /**
   * transient and JSON-ignored, and writeToParcel skips it, so of the copies made here only
   * GraphQLNode$Builder carries it.
   */
  @JsonIgnore
  private transient GraphQLStoryAttachment storyAttachment;

  @JsonIgnore
  private GraphQLTimelineAppCollection timelineAppCollection;

  /**
   * Written to Parcels as one byte (1 for true, 0 for false) but never to JSON.
   */
  @JsonIgnore
  private boolean flagged;

  /** For a video node: the url its video plays from. */
  @JsonProperty("playable_url")
  @Nullable
  private String playableUrlString;

  /** The picture that stands for the node in an avatar attachment. */
  @JsonProperty("avatar_image")
  @Nullable
  private GraphQLImage avatarImage;

  /** A second line about the node, shown under its name. */
  @JsonProperty("secondary_text")
  @Nullable
  private GraphQLTextWithEntities secondaryText;

  public GraphQLNode() {
    this.storyAttachment = null;
  }

  protected GraphQLNode(Parcel source) {
    super(source);
    // The reads follow writeToParcel's order exactly: generated fields first, then the flag byte,
    // url, avatar image and secondary text. Any byte other than 1 reads as false.
    this.flagged = source.readByte() == 1;
    this.playableUrlString = source.readString();
    this.avatarImage = source.readParcelable(GraphQLImage.class.getClassLoader());
    this.secondaryText = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  public GraphQLNode(GraphQLNode$Builder builder) {
    super(builder);
    this.storyAttachment = builder.getStoryAttachment();
    this.playableUrlString = builder.playableUrlString;
    this.avatarImage = builder.avatarImage;
    this.secondaryText = builder.secondaryText;
  }

  @Override
  @JsonIgnore
  public void writeToParcel(Parcel dest, int flags) {
    // Must stay in step with the Parcel constructor; a new field has to go at the same position in
    // both.
    super.writeToParcel(dest, flags);
    dest.writeByte((byte) (flagged ? 1 : 0));
    dest.writeString(playableUrlString);
    dest.writeParcelable(avatarImage, flags);
    dest.writeParcelable(secondaryText, flags);
  }

  @Nullable
  @JsonGetter("playable_url")
  public String getPlayableUrlString() {
    return playableUrlString;
  }

  @Nullable
  @JsonGetter("avatar_image")
  public GraphQLImage getAvatarImage() {
    return avatarImage;
  }

  @JsonIgnore
  public boolean hasAvatarImage() {
    return avatarImage != null;
  }

  @Nullable
  @JsonGetter("secondary_text")
  public GraphQLTextWithEntities getSecondaryText() {
    return secondaryText;
  }

  @JsonIgnore
  public boolean hasSecondaryText() {
    // A secondary text object whose text is null counts as absent.
    return secondaryText != null && secondaryText.getText() != null;
  }

  @JsonIgnore
  public boolean hasProfilePicture() {
    // A picture whose uri string is null counts as absent.
    return getProfilePicture() != null && getProfilePicture().getUriString() != null;
  }

  /** The url the node's video plays from; null when it has none. */
  @JsonIgnore
  @Nullable
  public Uri getPlayableUrl() {
    // Parses on each call; Uri.parse does not validate, so a malformed string still gives a Uri
    // rather than null.
    return playableUrlString == null ? null : Uri.parse(playableUrlString);
  }

  @JsonIgnore
  /**
   * The node as a person: a user made of the fields that users and nodes share.
   */
  public GraphQLUser getUserEntity() {
    return new GraphQLUser$Builder()
        .setId(getId())
        .setName(getName())
        .setProfilePicture(getProfilePicture())
        .setProfilePhoto(getProfilePhoto())
        .setFriendshipStatus(getFriendshipStatus())
        .setBioText(getBioText())
        .setSubscribeStatus(getSubscribeStatus())
        .setCanViewerMessage(getCanViewerMessage())
        .setUrlString(getUrlString())
        .build();
  }

  /**
   * The node as a page: a page made of the fields that pages and nodes share.
   */
  public GraphQLPage getPageEntity() {
    // Ten setters run in a chain, then categoryNames is assigned straight to the builder field
    // before build.
    GraphQLPage$Builder builder = new GraphQLPage$Builder()
        .setId(getId())
        .setName(getName())
        .setProfilePicture(getProfilePicture())
        .setProfilePhoto(getProfilePhoto())
        .setCoverPhoto(getCoverPhoto())
        .setPageLikers(getPageLikers())
        .setSubscribeStatus(getSubscribeStatus())
        .setCanViewerMessage(getCanViewerMessage())
        .setUrlString(getUrlString())
        .setDoesViewerLike(getDoesViewerLike());
    builder.categoryNames = getCategoryNames();
    return builder.build();
  }

  /**
   * The node as a group: a group made of the fields that groups and nodes share.
   */
  public GraphQLGroup getGroupEntity() {
    return new GraphQLGroup$Builder()
        .setId(getId())
        .setName(getName())
        .setUrlString(getUrlString())
        .build();
  }

  /**
   * The node as a story: a story made of the fields that stories and nodes share.
   */
  public GraphQLStory toStory() {
    // Each getter's value is handed to the builder as returned, so lists and nested models are the
    // objects this node holds.
    return new GraphQLStory$Builder()
        .setActionLinks(getActionLinks())
        .setActors(getActors())
        .setAttachments(getAttachments())
        .setCacheId(getCacheId())
        .setId(getId())
        .setLegacyApiStoryId(getLegacyApiStoryId())
        .setCreationTime(getCreationTime())
        .setExplicitPlace(getExplicitPlace())
        .setImplicitPlace(getImplicitPlace())
        .setEditHistory(getEditHistory())
        .setFeedback(getFeedback())
        .setIcon(getIcon())
        .setInlineActivities(getInlineActivities())
        .setPrivacyScope(getPrivacyScope())
        .setSaveInfo(getSaveInfo())
        .setSeenState(getSeenState())
        .setSponsoredData(getSponsoredData())
        .setMessage(getMessage())
        .build();
  }

  public GraphQLStoryAttachment getStoryAttachment() {
    return storyAttachment;
  }

  @JsonIgnore
  public void setStoryAttachment(GraphQLStoryAttachment storyAttachment) {
    this.storyAttachment = storyAttachment;
  }

  @JsonIgnore
  public boolean hasPrimaryImage() {
    // Checks source, media and image in turn; getPrimaryImage walks the same chain without checks,
    // so callers test this first.
    return (this.getPrimaryImageSource() != null && this.getPrimaryImageSource().getMedia() != null &&
        this.getPrimaryImageSource().getMedia().getImage() != null);
  }

  @JsonIgnore
  public GraphQLImage getPrimaryImage() {
    return this.getPrimaryImageSource().getMedia().getImage();
  }

  @JsonIgnore
  public boolean hasEventTimeRangeSource() {
    return this.getEventTimeRangeSource() != null;
  }

  @JsonIgnore
  public GraphQLImage getSecondaryImage() {
    // Walks the same unchecked chain as getPrimaryImage; call it only when hasSecondaryImage is
    // true.
    return this.getSecondaryImageSource().getMedia().getImage();
  }

  @JsonIgnore
  public boolean hasSecondaryImage() {
    return this.getSecondaryImageSource() != null && this.getSecondaryImageSource().getMedia() != null &&
        this.getSecondaryImageSource().getMedia().getImage() != null;
  }

  @JsonIgnore
  public boolean hasEventTimeRange() {
    return this.getTimeRange() != null;
  }

  @JsonIgnore
  public GraphQLEventTimeRange getEventTimeRange() {
    return this.getTimeRange();
  }

  @JsonIgnore
  public boolean isFlagged() {
    return flagged;
  }

  @JsonIgnore
  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }

  @JsonIgnore
  public boolean hasSubtitleText() {
    // Requires both the subtitle source and its text; getSubtitleText reads the text without
    // checking the source.
    return getSubtitleSource() != null && getSubtitleSource().getText() != null;
  }

  @JsonIgnore
  public String getSubtitleText() {
    return getSubtitleSource().getText();
  }

  @JsonIgnore
  public boolean hasTitleText() {
    // Checks only the source, so getTitleText can still return a null label when this is true.
    return getTitleSource() != null;
  }

  @JsonIgnore
  public String getTitleText() {
    return getTitleSource().getLabel();
  }

  @JsonIgnore
  public boolean hasBylineText() {
    // Only the first byline counts: with bylines [b0, b1] where b0 has no concise text, this gives
    // false even if b1 has one.
    return (getBylines() != null && !getBylines().isEmpty() &&
        getBylines().get(0).getConciseText() != null);
  }

  @JsonIgnore
  public GraphQLTextWithEntities getBylineText() {
    // Reads index 0 unchecked; a null or empty byline list throws, so test hasBylineText first.
    return getBylines().get(0).getConciseText();
  }

  @Override
  @JsonIgnore
  public List<GraphQLTimelineAppCollection> getTimelineAppCollections() {
    // Prefers the node's own non-empty app collections, else returns the owner's list as is
    // (possibly null or empty), else null with no owner. For example, an empty own list and an
    // owner holding [c1] gives [c1].
    return (getAppCollections() != null && !getAppCollections().isEmpty()) ?
        getAppCollections() : (getOwner() != null) ? getOwner().getAppCollections() : null;
  }

  @Override
  @JsonIgnore
  public List<GraphQLTimelineAppCollection> getCachedTimelineAppCollections() {
    // Computed once: an empty result is cached too, so later changes to the collection items are
    // not seen. It uses the same own-then-owner fallback as getTimelineAppCollections, but over
    // the app collection items.
    if (cachedTimelineAppCollections == null) {
      List<GraphQLTimelineAppCollection> timelineAppCollections = (getAppCollectionItems() != null && !getAppCollectionItems().isEmpty()) ?
          getAppCollectionItems() : (getOwner() != null) ?
              getOwner().getAppCollectionItems() : null;
      cachedTimelineAppCollections = toImmutableList(timelineAppCollections);
    }
    return cachedTimelineAppCollections;
  }

  @JsonIgnore
  private List<GraphQLTimelineAppCollection> toImmutableList(List<GraphQLTimelineAppCollection> mutablelist) {
    // Returns a new ArrayList copy, empty for null input, so the cache is never null and does not
    // share the source list.
    return (mutablelist == null) ? Lists.newArrayList() : Lists.newArrayList(mutablelist);
  }

  @Override
  @JsonIgnore
  public String getTimelineAppCollectionId() {
    // Returns the id of whichever node holds the collections: this node's id when its own list is
    // non-empty, else the owner's id when the owner's list is non-empty, else null.
    return (!getAppCollections().isEmpty()) ?
        getId() : (getOwner() != null && !getOwner().getAppCollections().isEmpty()) ?
            getOwner().getId() : null;
  }

  @Override @JsonIgnore
  public void setTimelineAppCollection(GraphQLTimelineAppCollection timelineAppCollection) {
    this.timelineAppCollection = timelineAppCollection;
  }

  @Override
  @JsonIgnore
  public GraphQLTimelineAppCollection getTimelineAppCollection() {
    return timelineAppCollection;
  }

  @JsonIgnore
  public boolean isEnabledOrDefault() {
    // Optional.or returns the override when present, but isEnabled() is still evaluated. After
    // setEnabled(false), for example, this returns false even if isEnabled() is true.
    return enabledOverride.or(isEnabled());
  }

  @JsonIgnore
  public void setEnabled(boolean enabled) {
    this.enabledOverride = Optional.of(enabled); // override the default value
  }

  @JsonIgnore
  public boolean hasRenderableTitle() {
    // An empty id, missing render info or render info that is not renderable each give false.
    return !StringUtil.isEmpty(getId()) && getRenderInfo() != null && getRenderInfo().isRenderable();
  }

  /**
   * True when the viewer has this node saved.
   */
  @JsonIgnore
  public boolean isSaved() {
    // A null saved state gives false.
    return getViewerSavedState() == GraphQLSavedState.SAVED;
  }

  /**
   * The image of the event's cover photo; null when the node has no cover photo with an image.
   */
  @JsonIgnore
  public GraphQLImage getEventImage() {
    GraphQLFocusedPhoto coverPhoto = getEventCoverPhoto();
    if (coverPhoto == null || coverPhoto.getPhoto() == null) {
      return null;
    }
    return coverPhoto.getPhoto().getImage();
  }

  @JsonIgnore
  public boolean hasEventImage() {
    // Goes through getEventImage, so a cover photo whose image is null also gives false.
    return getEventImage() != null;
  }

  /** Whether the node is an event. */
  @JsonIgnore
  public boolean isEvent() {
    // A null object type gives false rather than throwing.
    return getObjectType() != null && getObjectType().getObjectType() == GraphQLObjectType.ObjectType.Event;
  }

  /** Whether the viewer has joined the event (is going to it, or hosts it). */
  @JsonIgnore
  public boolean isViewerJoined() {
    return viewerGuestStatus == GraphQLEventGuestStatus.GOING
        || viewerGuestStatus == GraphQLEventGuestStatus.HOST;
  }

  /**
   * Sets the viewer's state locally, as the join toggle shows it before the server answers:
   * joined is going, not joined is not going.
   */
  @JsonIgnore
  public void setViewerJoined(boolean joined) {
    // Changes only this object. A host who calls setViewerJoined(false) becomes NOT_GOING, and a
    // later setViewerJoined(true) gives GOING rather than HOST.
    viewerGuestStatus = joined ? GraphQLEventGuestStatus.GOING : GraphQLEventGuestStatus.NOT_GOING;
  }
}
