package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * An attachment of a story. Besides the generated fields it knows the story it is shown in (set
 * by that story, or by the builder), which is client state and is neither parceled nor sent.
 */
public class GraphQLStoryAttachment extends GeneratedGraphQLStoryAttachment {
  private boolean impressionLogged;
  private int visibleItemIndex;

  /**
   * Whether the attachment's link is not to be opened from where it is shown.
   */
  @JsonProperty("is_link_disabled")
  private boolean isLinkDisabled;

  /**
   * Whether the media is still only on this device (a post being published), and whether the
   * attachment stands for an album those media go to. Both are set by the builder that makes
   * the optimistic story.
   */
  @JsonProperty("is_media_local")
  private boolean isMediaLocal;
  @JsonProperty("is_album_attachment")
  private boolean isAlbumAttachment;
  /**
   * Whether a video attachment is to be played in its own player rather than inline in the feed.
   */
  @JsonProperty("is_inline_playback_disabled")
  private boolean isInlinePlaybackDisabled;
  /**
   * The topics of the attachment's video, as a related video shows them.
   */
  @JsonProperty("keywords")
  @Nullable
  private ImmutableList<String> keywords;


  @JsonIgnore
  @Nullable
  private GraphQLStory parentStory;

  /**
   * The comment this attachment hangs on, set by that comment; client state like parentStory.
   */
  @JsonIgnore
  @Nullable
  private FeedAttachable parentAttachable;

  public GraphQLStoryAttachment() {
    super();
  }

  public GraphQLStoryAttachment(Parcel parcel) {
    super(parcel);
    // Written by writeToParcel after the generated fields, in this order.
    this.isLinkDisabled = parcel.readByte() == 1;
    this.isMediaLocal = parcel.readByte() == 1;
    this.isAlbumAttachment = parcel.readByte() == 1;
    this.isInlinePlaybackDisabled = parcel.readByte() == 1;
    java.util.List<String> keywordList = new java.util.ArrayList<String>();
    parcel.readStringList(keywordList);
    this.keywords = ImmutableList.copyOf(keywordList);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeByte((byte) (isLinkDisabled ? 1 : 0));
    parcel.writeByte((byte) (isMediaLocal ? 1 : 0));
    parcel.writeByte((byte) (isAlbumAttachment ? 1 : 0));
    parcel.writeByte((byte) (isInlinePlaybackDisabled ? 1 : 0));
    parcel.writeStringList(keywords != null ? keywords : ImmutableList.<String>of());
  }

  public GraphQLStoryAttachment(GeneratedGraphQLStoryAttachment$Builder builder) {
    super(builder);
    if (builder instanceof GraphQLStoryAttachment$Builder) {
      this.parentStory = ((GraphQLStoryAttachment$Builder) builder).parentStory;
      this.isMediaLocal = ((GraphQLStoryAttachment$Builder) builder).isMediaLocal;
      this.isAlbumAttachment = ((GraphQLStoryAttachment$Builder) builder).isAlbumAttachment;
      this.isLinkDisabled = ((GraphQLStoryAttachment$Builder) builder).isLinkDisabled;
      this.isInlinePlaybackDisabled = ((GraphQLStoryAttachment$Builder) builder).isInlinePlaybackDisabled;
    }
  }

  /**
   * The story that shows this attachment; null until one is set.
   */
  @JsonIgnore
  @Nullable
  public GraphQLStory getParentStory() {
    return parentStory;
  }

  @JsonIgnore
  public void setParentStory(@Nullable GraphQLStory parentStory) {
    this.parentStory = parentStory;
  }

  /**
   * What this attachment is shown on: the comment that set itself, else the parent story; null
   * when neither is known.
   */
  @JsonIgnore
  @Nullable
  public FeedAttachable getParentAttachable() {
    return parentAttachable != null ? parentAttachable : parentStory;
  }

  @JsonIgnore
  public void setParentAttachable(@Nullable FeedAttachable parentAttachable) {
    this.parentAttachable = parentAttachable;
  }

  /**
   * The subattachment page the viewer last had in view (0 until a pager sets it); client state,
   * not parcelled or serialized.
   */
  @JsonIgnore
  public int getVisibleItemIndex() {
    return visibleItemIndex;
  }

  @JsonIgnore
  public void setVisibleItemIndex(int visibleItemIndex) {
    this.visibleItemIndex = visibleItemIndex;
  }

  @JsonGetter("is_link_disabled")
  public boolean isLinkDisabled() {
    return isLinkDisabled;
  }

  @JsonGetter("is_media_local")
  public boolean isMediaLocal() {
    return isMediaLocal;
  }

  @JsonGetter("is_album_attachment")
  public boolean isAlbumAttachment() {
    return isAlbumAttachment;
  }

  @JsonGetter("is_inline_playback_disabled")
  public boolean isInlinePlaybackDisabled() {
    return isInlinePlaybackDisabled;
  }

  /**
   * The caption of the attachment's photo: the text of its description; null without one.
   */
  @JsonIgnore
  @Nullable
  public String getCaption() {
    return getDescription() != null ? getDescription().getText() : null;
  }

  /**
   * The id of the media set (album) the attachment shows: its target's id; null without a target.
   */
  @JsonIgnore
  @Nullable
  public String getMediaSetId() {
    return getTarget() != null ? getTarget().getId() : null;
  }

  /**
   * The keywords as a JSON array; empty when there are none.
   */
  @JsonIgnore
  public ArrayNode getKeywords() {
    ArrayNode keywordNodes = new ArrayNode(JsonNodeFactory.instance);
    if (keywords != null) {
      for (String keyword : keywords) {
        keywordNodes.add(keyword);
      }
    }
    return keywordNodes;
  }

  /**
   * The title, or "" when there is none.
   */
  @JsonIgnore
  public String getTitleOrEmpty() {
    return getTitle() != null ? getTitle() : "";
  }

  /**
   * Whether the viewer has sent a friend request to the person the attachment is about.
   */
  @JsonIgnore
  public boolean isFriendRequestSent() {
    return getTarget() != null
        && getTarget().getFriendshipStatus() == GraphQLFriendshipStatus.OUTGOING_REQUEST;
  }

  public boolean hasMedia() {
    return getMedia() != null;
  }

  /**
   * The image of the attachment's media, or null without media.
   */
  @Nullable
  @JsonIgnore
  public GraphQLImage getMediaImage() {
    return getMedia() != null ? getMedia().getImage() : null;
  }

  /**
   * Whether the attachment's media has an image.
   */
  @JsonIgnore
  public boolean hasImage() {
    return getMediaImage() != null;
  }

  /**
   * Whether the attachment's media is a video.
   */
  @JsonIgnore
  public boolean isVideo() {
    return getMedia() != null && getMedia().getObjectType() != null
        && getMedia().getObjectType().getObjectType() == GraphQLObjectType.ObjectType.Video;
  }

  public boolean hasTarget() {
    return getTarget() != null;
  }

  public boolean hasSubattachments() {
    return getSubattachments() != null && !getSubattachments().isEmpty();
  }

  /**
   * Whether the target is of one of the given types; false without a target.
   */
  @JsonIgnore
  public boolean isOfType(GraphQLObjectType.ObjectType... types) {
    GraphQLNode target = getTarget();
    if (target == null || target.getObjectType() == null) {
      return false;
    }
    for (GraphQLObjectType.ObjectType type : types) {
      if (target.getObjectType().getType() == type) {
        return true;
      }
    }
    return false;
  }

  public boolean hasStyle(GraphQLStoryAttachmentStyle style) {
    return getStyleList() != null && getStyleList().contains(style);
  }

  /**
   * Whether the attachment has at least one of the styles.
   */
  public boolean hasAnyStyle(java.util.List<GraphQLStoryAttachmentStyle> styles) {
    for (GraphQLStoryAttachmentStyle style : styles) {
      if (hasStyle(style)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Whether the attachment has an action link of one of the given types.
   */
  @JsonIgnore
  public boolean hasActionLinkOfTypes(GraphQLObjectType.ObjectType... types) {
    return getActionLink(types) != null;
  }

  /**
   * The first action link of one of the given types, or null when the attachment has none.
   */
  @Nullable
  public GraphQLStoryActionLink getActionLink(GraphQLObjectType.ObjectType... types) {
    ImmutableList<GraphQLStoryActionLink> links = getActionLinks();
    if (links == null) {
      return null;
    }
    for (GraphQLStoryActionLink link : links) {
      if (link == null || link.getObjectType() == null) {
        continue;
      }
      for (GraphQLObjectType.ObjectType type : types) {
        if (link.getObjectType().getObjectType() == type) {
          return link;
        }
      }
    }
    return null;
  }

  /**
   * The attachment's properties by key; a later property with the same key wins. Empty without
   * properties.
   */
  @JsonIgnore
  public Map<String, GraphQLAttachmentProperty> getPropertiesMap() {
    Map<String, GraphQLAttachmentProperty> map = Maps.newHashMap();
    if (getProperties() != null) {
      for (GraphQLAttachmentProperty property : getProperties()) {
        if (property != null && property.getKey() != null) {
          map.put(property.getKey(), property);
        }
      }
    }
    return map;
  }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  public void markImpressionLogged() {
    impressionLogged = true;
  }

  /**
   * The tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    }
    return trackingCodes;
  }
}
