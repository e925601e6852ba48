/*
 * Turns one GraphQL story attachment into a flat, parcelable record of what a suggestion row
 * needs: ids, image and playable URLs, title, author, duration, size, like and view counts, and
 * tracking extras. When the attachment has no title, the description text is used instead.
 * writeToParcel and the Parcel constructor handle the same fields in the same fixed order. video
 * and titleFromDescription are not parcelled, so an unparcelled copy has a null video.
 */
package com.facebook.video.postplaysuggestions;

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

public class SuggestedVideo implements Parcelable {
  private String id;
  private String description;
  private String imageUrl;
  private String title;
  /**
   * Set by resolveTitle when the title is taken from the description text.
   */
  private boolean titleFromDescription;
  private String authorName;
  private String url;
  private int durationMs;
  private int width;
  private int height;
  private int likeCount;
  private int viewCount;
  private String storyId;
  private ArrayNode extras;
  /**
   * Kept only on objects built from an attachment, not on copies read from a Parcel.
   */
  private GraphQLVideo video;

  /**
   * media and media.creationStory are dereferenced without checks. A missing target or video
   * leaves the fields read from it null or zero.
   */
  public SuggestedVideo(GraphQLStoryAttachment attachment) {
    GraphQLMedia media = attachment.getMedia();
    this.video = media.getVideo();
    GraphQLNode node = attachment.getTarget();
    this.id = this.video != null ? this.video.id : null;
    GraphQLImage image = media.getImage();
    this.imageUrl = ((image != null) && (image.getUri() != null) ? image.getUri().toString() : null);
    // resolveTitle must run before description is set, because it sets titleFromDescription. When
    // the title came from the description, description stays null so the same text is not held
    // twice.
    this.title = resolveTitle(attachment);
    this.description = (this.titleFromDescription ? null : resolveDescription(attachment));
    this.authorName = media.creationStory.getPrimaryActor() != null ? media.creationStory.getPrimaryActor().getName() : null;
    this.url = ((this.video != null) && (this.video.getPlayableUri() != null) ? this.video.getPlayableUri().toString() : null);
    // Milliseconds are playableDuration times 1000, so 90 becomes 90000. With no video the
    // duration is 0.
    this.durationMs = (this.video != null ? this.video.playableDuration * 1000 : 0);
    this.likeCount = media.getLikesCount();
    this.viewCount = (this.video != null ? this.video.playCount : 0);
    // storyId comes from the attachment target's creation story, not the media's, and is null when
    // there is no target.
    GraphQLStory story = (node != null ? node.creationStory : null);
    this.storyId = (story != null ? story.getId() : null);
    this.extras = attachment.getTrackingCodes();
    this.width = (this.video != null ? this.video.width : 0);
    this.height = (this.video != null ? this.video.height : 0);
  }

  public SuggestedVideo(Parcel in) {
    // Reads must keep exactly the order used in writeToParcel; any change to one side must be
    // mirrored in the other.
    this.id = in.readString();
    this.imageUrl = in.readString();
    this.title = in.readString();
    this.description = in.readString();
    this.authorName = in.readString();
    this.url = in.readString();
    this.durationMs = in.readInt();
    this.likeCount = in.readInt();
    this.viewCount = in.readInt();
    this.storyId = in.readString();
    List<String> rawExtras = Lists.newArrayList();
    // readStringList fills the supplied list, which is then rebuilt into an ArrayNode to match the
    // type set from an attachment.
    in.readStringList(rawExtras);
    this.extras = toArrayNode(rawExtras);
    this.width = in.readInt();
    this.height = in.readInt();
  }

  private String resolveTitle(GraphQLStoryAttachment attachment) {
    // A title of only whitespace counts as empty. For example, title "  " with description " Cats
    // " yields "Cats" and sets titleFromDescription. If both are blank, the result is null.
    String title = Strings.nullToEmpty(attachment.getTitle()).trim();
    if (StringUtil.isEmpty(title)) {
       title = Strings.nullToEmpty(resolveDescription(attachment)).trim();
       if (!StringUtil.isEmpty(title)) {
         this.titleFromDescription = true;
       } else {
         title = null;
       }
    }
    return title;
  }

  private String resolveDescription(GraphQLStoryAttachment attachment) {
    GraphQLTextWithEntities description = attachment.getDescription();
    // The attachment's description wins, and the target's message is used only when description is
    // null. A description whose text is null therefore returns null without falling back.
    return (description != null
        ? description.text
        : (attachment.getTarget() != null) && (attachment.getTarget().message != null)
        ? attachment.getTarget().message.text
        : null);
  }

  private ArrayNode toArrayNode(List<String> strings) {
    ArrayNode res = new ArrayNode(JsonNodeFactory.a);
    for (String s : strings) {
      res.add(s);
    }
    return res;
  }

  private List<String> toStringList(ArrayNode arrayNode) {
    List<String> res = Lists.newArrayList();
    for (JsonNode s : arrayNode) {
      // asText gives each element's text form, so the parcel always carries plain strings.
      res.add(s.asText());
    }
    return res;
  }

  public GraphQLVideo getVideo() {
    return this.video;
  }

  public String getId() {
      return this.id;
  }

  public String getImageUrl() {
      return this.imageUrl;
  }

  public String getTitle() {
      return this.title;
  }

  public String getAuthorName() {
      return this.authorName;
  }

  public String getUrl() {
      return this.url;
  }

  public int getDurationMs() {
      return this.durationMs;
  }

  public int getLikeCount() {
      return this.likeCount;
  }

  public int getViewCount() {
      return this.viewCount;
  }

  public ArrayNode getExtras() {
      return this.extras;
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.id);
      parcel.writeString(this.imageUrl);
      parcel.writeString(this.title);
      parcel.writeString(this.description);
      parcel.writeString(this.authorName);
      parcel.writeString(this.url);
      parcel.writeInt(this.durationMs);
      parcel.writeInt(this.likeCount);
      parcel.writeInt(this.viewCount);
      parcel.writeString(this.storyId);
      // extras is flattened to a string list here and rebuilt as an ArrayNode when read back.
      parcel.writeStringList(toStringList(this.extras));
      parcel.writeInt(this.width);
      parcel.writeInt(this.height);
  }

  /**
   * Parcelable requires this creator to rebuild instances, which it does through the Parcel
   * constructor.
   */
  public static final Creator<SuggestedVideo> CREATOR = new Creator<SuggestedVideo>() {

      @Override
      public SuggestedVideo createFromParcel(Parcel in) {
          return new SuggestedVideo(in);
      }

      @Override
      public SuggestedVideo[] newArray(int size) {
          return new SuggestedVideo[size];
      }

  };
}
