/*
 * Holds the display and playback fields of one related video, taken from a story attachment, and
 * moves them through a Parcel. The attachment constructor reads the media, its video, the target's
 * creation story and the tracking codes. The Parcel constructor and writeToParcel must handle the
 * fields in the same order. Tracking codes are a JSON array in memory and a string list in the
 * parcel. The GraphQLVideo object is never parceled.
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

import java.util.Iterator;
import java.util.List;

/**
 * Parcelable model of a related video built from a story attachment.
 */
public class RelatedVideo implements Parcelable {
  private String requestId;
  /**
   * Set only by the attachment constructor. An instance rebuilt from a Parcel returns null from
   * getVideo.
   */
  private GraphQLVideo video;
  private String videoId;
  private String thumbnailUrl;
  private String title;
  private String playableUrl;
  private int durationMs;
  private int likesCount;
  private String storyId;
  private ArrayNode trackingCodes;
  private int width;
  private int height;

  /**
   * Expects the attachment's media, that media's video and the target to be non-null, since each
   * is dereferenced without a check.
   */
  public RelatedVideo(String requestId, GraphQLStoryAttachment media) {
    GraphQLMedia graphQLMedia = media.getMedia();
    this.video = graphQLMedia.b();
    GraphQLNode target = media.getTarget();

    this.requestId = requestId;
    this.videoId = video.getId();
    GraphQLImage image = graphQLMedia.getImage();
    // A missing image leaves thumbnailUrl null, and hasThumbnail reports that.
    this.thumbnailUrl = image != null ? image.getUri().toString() : null;
    this.title = extractTitle(media);
    this.playableUrl = video.getPlayableUrlString();
    // Scaled by 1000 into the int field, so 12 becomes 12000. The product overflows int once the
    // duration is above 2147483.
    this.durationMs = video.getPlayableDuration() * 1000;
    this.likesCount = graphQLMedia.getLikesCount();
    GraphQLStory story = target.getCreationStory();
    // Null when the target has no creation story.
    this.storyId = story != null ? story.getId() : null;
    this.trackingCodes = media.getTrackingCodes();
    this.width = video.getWidth();
    this.height = video.getHeight();
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Any change to one side has to
   * be mirrored on the other.
   */
  public RelatedVideo(Parcel parcel) {
    requestId = parcel.readString();
    videoId = parcel.readString();
    thumbnailUrl = parcel.readString();
    title = parcel.readString();
    playableUrl = parcel.readString();
    durationMs = parcel.readInt();
    likesCount = parcel.readInt();
    storyId = parcel.readString();

    List<String> codes = Lists.newArrayList();
    // Tracking codes travel as a string list and are turned back into a JSON array, so an empty
    // list gives an empty array.
    parcel.readStringList(codes);
    trackingCodes = toArrayNode(codes);

    width = parcel.readInt();
    height = parcel.readInt();
  }

  /**
   * Returns the trimmed title when it has text, otherwise the trimmed description text, otherwise
   * null. For example, a title of "  " and a description of " Clip " give "Clip".
   */
  private static String extractTitle(GraphQLStoryAttachment media) {
    // nullToEmpty lets a null title fall through to the description instead of failing on trim.
    String title = Strings.nullToEmpty(media.getTitleOrEmpty()).trim();
    if (!StringUtil.isEmpty(title)) {
      return title;
    }

    GraphQLTextWithEntities description = media.getDescription();
    String text = description != null ? description.getText() : null;
    String body = Strings.nullToEmpty(text).trim();
    if (!StringUtil.isEmpty(body)) {
      return body;
    }

    return null;
  }

  private static ArrayNode toArrayNode(List<String> x) {
    final ArrayNode jsonArray = new ArrayNode(JsonNodeFactory.a);
    for (String c : x) {
      jsonArray.add(c);
    }
    return jsonArray;
  }

  /**
   * Converts each element with asText, so non-text elements are written as their text form. The
   * argument must be non-null.
   */
  private static List<String> toStringList(ArrayNode jsonArray) {
    List<String> array = Lists.newArrayList();
    for (Iterator<JsonNode> iter = jsonArray.iterator(); iter.hasNext(); ) {
      JsonNode codeNode = iter.next();
      array.add(codeNode.asText());
    }
    return array;
  }

  public final GraphQLVideo getVideo() {
    return video;
  }

  public final String getRequestId() {
    return requestId;
  }

  public final String getVideoId() {
    return videoId;
  }

  public final String getThumbnailUrl() {
    return thumbnailUrl;
  }

  /**
   * This may return null when the attachment has neither a title nor a description.
   */
  public final String getTitle() {
    return title;
  }

  public final String getPlayableUrl() {
    return playableUrl;
  }

  public final int getDurationMs() {
    return durationMs;
  }

  public final int getLikesCount() {
    return likesCount;
  }

  public final String getStoryId() {
    return storyId;
  }

  public final ArrayNode getTrackingCodes() {
    return trackingCodes;
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }

  public final boolean hasThumbnail() {
    return thumbnailUrl != null;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flag) {
    dest.writeString(requestId);
    dest.writeString(videoId);
    dest.writeString(thumbnailUrl);
    dest.writeString(title);
    dest.writeString(playableUrl);
    dest.writeInt(durationMs);
    dest.writeInt(likesCount);
    dest.writeString(storyId);
    // Fails if trackingCodes is null, which can happen when the attachment had no tracking codes.
    dest.writeStringList(toStringList(trackingCodes));
    dest.writeInt(width);
    dest.writeInt(height);
  }

  /**
   * Used by Android to rebuild instances through the Parcel constructor and to allocate typed
   * arrays.
   */
  public static final Creator<RelatedVideo> CREATOR = new Creator<RelatedVideo>() {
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
