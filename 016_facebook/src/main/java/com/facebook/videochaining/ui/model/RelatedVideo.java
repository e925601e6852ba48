/*
 * Holds one related video's display data, taken from a GraphQL story attachment and its media, and
 * carries it between Android components as a Parcelable. The attachment constructor copies ids,
 * URLs, duration, view count, size and keywords out of the media and attachment, and picks a title
 * through extractTitle. The Parcel constructor and writeToParcel move the same fields in one fixed
 * order. Keywords are held as a Jackson array node but cross the parcel as a plain string list.
 * The media object itself is not written to the parcel, so getVideo returns null on an instance
 * rebuilt from one.
 */
package com.facebook.videochaining.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.GraphQLVideo;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

public class RelatedVideo implements Parcelable {

  private String storyId;
  private String videoId;
  private String thumbnailUrl;
  private String title;
  private String videoUrl;
  private int durationMs;
  private int viewCount;
  private String storyText;
  private ArrayNode keywords;
  private int width;
  private int height;
  /**
   * Set only by the attachment constructor; the Parcel constructor leaves it null.
   */
  private GraphQLMedia video;

  /**
   * Requires media, its playable URL and the attachment target to be non-null; the media is the
   * video. A missing image, title or creation story leaves that field null.
   */
  public RelatedVideo(String storyId, GraphQLStoryAttachment storyAttachment) {
    GraphQLMedia media = storyAttachment.getMedia();
    this.video = media;
    GraphQLNode creationNode = storyAttachment.getTarget();

    this.storyId = storyId;
    this.videoId = video.getId();
    GraphQLImage image = media.getImage();
    this.thumbnailUrl =
        (image == null) ? null
        : image.getUri().toString();
    this.title = extractTitle(storyAttachment);
    this.videoUrl = video.getPlayableUrlString();
    this.durationMs = video.getPlayableDurationInMs();
    this.viewCount = media.getVideoPlayCount();
    GraphQLStory creationStory = creationNode.getCreationStory();
    this.storyText = (creationStory == null) ? null
        : creationStory.getMessageText();
    this.keywords = storyAttachment.getKeywords();
    this.width = video.getWidth();
    this.height = video.getHeight();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering a
   * field in one method without the other shifts every later read onto the wrong value.
   */
  public RelatedVideo(Parcel source) {
    this.storyId = source.readString();
    this.videoId = source.readString();
    this.thumbnailUrl = source.readString();
    this.title = source.readString();
    this.videoUrl = source.readString();
    this.durationMs = source.readInt();
    this.viewCount = source.readInt();
    this.storyText = source.readString();
    // Keywords arrive as a string list and are rebuilt into an array node of text values, so any
    // non-text keyword from the attachment comes back in its text form.
    List<String> list = Lists.newArrayList();
    source.readStringList(list);
    this.keywords = toJsonArray(list);
    this.width = source.readInt();
    this.height = source.readInt();
  }

  /**
   * Prefers the attachment title and falls back to the description text, making each null-safe and
   * trimming it before the emptiness test. For example, a title of three spaces trims to empty, so
   * a description of " Cats " yields "Cats". If both are missing or blank the result is null.
   */
  private String extractTitle(GraphQLStoryAttachment storyAttachment) {
    String title = Strings.nullToEmpty(storyAttachment.getTitle()).trim();
    if (!StringUtil.isEmpty(title)) {
      return title;

    } else {
      GraphQLTextWithEntities description = storyAttachment.getDescription();
      title = Strings.nullToEmpty(description != null ? description.text : null).trim();
      if (!StringUtil.isEmpty(title)) {
        return title;
      }
    }
    return null;
  }

  private ArrayNode toJsonArray(List<String> list) {
    ArrayNode arrayNode = new ArrayNode(JsonNodeFactory.instance);
    for (String s : list) {
      arrayNode.add(s);
    }
    return arrayNode;
  }

  /**
   * Uses asText on each element and keeps their order, so a numeric node 5 becomes the string "5".
   */
  private List<String> toStringList(ArrayNode arrayNode) {
    List<String> list = Lists.newArrayList();
    for (JsonNode node : arrayNode) {
      list.add(node.asText());
    }
    return list;
  }

  public GraphQLMedia getVideo() {
    return video;
  }

  public String getStoryId() {
    return storyId;
  }

  public String getVideoId() {
    return videoId;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public int getDurationMs() {
    return durationMs;
  }

  public int getViewCount() {
    return viewCount;
  }

  public String getStoryText() {
    return storyText;
  }

  public ArrayNode getKeywords() {
    return keywords;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(storyId);
    dest.writeString(videoId);
    dest.writeString(thumbnailUrl);
    dest.writeString(title);
    dest.writeString(videoUrl);
    dest.writeInt(durationMs);
    dest.writeInt(viewCount);
    dest.writeString(storyText);
    // Keywords are flattened to strings here and rebuilt as an array node by the Parcel
    // constructor.
    dest.writeStringList(toStringList(keywords));
    dest.writeInt(width);
    dest.writeInt(height);
  }

  /**
   * True when the attachment media had an image, or when the parcel carried a non-null thumbnail
   * URL.
   */
  public boolean hasThumbnail() {
    return this.thumbnailUrl != null;
  }

  /**
   * Android uses this to recreate instances from a parcel; it delegates to the Parcel constructor.
   */
  public static final Parcelable.Creator<RelatedVideo> CREATOR = new Parcelable.Creator<RelatedVideo>() {

    @Override
    public RelatedVideo createFromParcel(Parcel source) {
      return new RelatedVideo(source);
    }

    @Override
    public RelatedVideo[] newArray(int size) {
      return new RelatedVideo[size];
    }
  };
}
