/*
 * Builds a parcelable summary of a suggested video from a GraphQL story attachment, flattening its
 * media, video, owner and target story into strings and ints, with null or 0 wherever a part is
 * absent. An instance is built either from an attachment or from a Parcel. writeToParcel writes
 * the fields in exactly the order the Parcel constructor reads them, so a new field must go at the
 * same position in both. The style list crosses the Parcel as a list of strings and is rebuilt
 * into an ArrayNode when read back.
 */
package com.facebook.video.postplaysuggestions;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.util.StringUtil;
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

public class SuggestedVideo implements Parcelable {
  public static final Parcelable.Creator<SuggestedVideo> CREATOR = new Parcelable.Creator<SuggestedVideo>() {
    public SuggestedVideo createFromParcel(Parcel p) {
      return new SuggestedVideo(p);
    }
    public SuggestedVideo[] newArray(int size) {
      return new SuggestedVideo[size];
    }
  };

  private String videoTitle;
  private String thumbnailUrl;
  private String title;
  private String description;
  private String ownerName;
  private String url;
  /**
   * Milliseconds, derived from the video's playable duration. durationSeconds below is read
   * separately from getDurationSeconds, so the two need not agree.
   */
  private int durationMs;
  private int playCount;
  private int durationSeconds;
  private String storyText;
  private ArrayNode styleList;
  private int width;
  private int height;

  private GraphQLVideo video;

  /**
   * Set only inside extractTitle when the title falls back to the description text. It is not
   * written to the Parcel.
   */
  private boolean titleFromDescription;

  public SuggestedVideo(GraphQLStoryAttachment storyAttachment) {
    GraphQLMedia graphQLMedia = storyAttachment.getMedia();
    // The video may be null, so every value taken from it below falls back to null or 0.
    video = graphQLMedia.getVideo();
    GraphQLNode targetNode = storyAttachment.getTarget();

    videoTitle = video != null ? video.getTitle() : null;
    thumbnailUrl = graphQLMedia.getImage()!= null &&
        graphQLMedia.getImage().getUri() != null ?
            graphQLMedia.getImage().getUri().toString() : null;
    // This must run before the description line, because extractTitle sets titleFromDescription,
    // which that line reads.
    title = extractTitle(storyAttachment);
    // The description is left out when it already serves as the title.
    description = titleFromDescription ? null : extractDescription(storyAttachment);
    ownerName = graphQLMedia.getOwner().getProfile() != null ?
            graphQLMedia.getOwner().getProfile().getName() : null;
    url = video != null && video.getUrl() != null ? video.getUrl().toString() : null;

    // The playable duration is scaled from seconds to milliseconds, so 95 becomes 95000.
    durationMs = video != null ? video.getPlayableDuration() * 1000 : 0;
    playCount = graphQLMedia.getPlayCount();
    durationSeconds = video != null ? video.getDurationSeconds() : 0;

    GraphQLStory targetStory = targetNode != null ? targetNode.getStory() : null;
    storyText = targetStory != null ? targetStory.getText() : null;
    styleList = storyAttachment.getStyleList();

    width = video != null ? video.getWidth() : 0;
    height = video != null ? video.getHeight() : 0;
  }

  public SuggestedVideo(Parcel parcelIn) {
    videoTitle = parcelIn.readString();
    thumbnailUrl = parcelIn.readString();
    title = parcelIn.readString();
    description = parcelIn.readString();
    ownerName = parcelIn.readString();
    url = parcelIn.readString();
    durationMs = parcelIn.readInt();
    playCount = parcelIn.readInt();
    durationSeconds = parcelIn.readInt();
    storyText = parcelIn.readString();
    // readStringList fills the list it is given, which is then turned back into an ArrayNode of
    // text nodes.
    List<String> temp = Lists.newArrayList();
    parcelIn.readStringList(temp);
    styleList = toArrayNode(temp);
    width = parcelIn.readInt();
    height = parcelIn.readInt();
  }


  /**
   * Returns the attachment title trimmed. If that is empty, it returns the trimmed description and
   * sets titleFromDescription. If both are empty, it returns null. For example, a null title with
   * the description "  Highlights " gives "Highlights".
   */
  private String extractTitle(GraphQLStoryAttachment attachment) {
    String publishedTitle = attachment.getTitle();
    String attachmentExtractedTitle = Strings.nullToEmpty(publishedTitle).trim();
    if (StringUtil.isEmpty(attachmentExtractedTitle)) {
      String descriptionTitle = Strings.nullToEmpty(extractDescription(attachment))
          .trim();

      if (!StringUtil.isEmpty(descriptionTitle)) {
        attachmentExtractedTitle = descriptionTitle;
        titleFromDescription = true;
      } else {
        attachmentExtractedTitle = null;
      }
    }
    return attachmentExtractedTitle;
  }

  /**
   * Uses the description text whenever a description object exists, even if its text is null. Only
   * a missing description object falls through to the target's caption, and then to null.
   */
  private String extractDescription(GraphQLStoryAttachment attachment) {
    GraphQLTextWithEntities descriptionText = attachment.getDescription();
    String extractedDescription  = descriptionText != null
        ? descriptionText.getText() : (attachment.getTarget() != null && attachment.getTarget().getCaption() != null
        ? attachment.getTarget().getCaption().getText()
        : null);
    return extractedDescription;
  }

  private ArrayNode toArrayNode(List<String> arrayNodeList) {
    ArrayNode arrayNode = new ArrayNode(JsonNodeFactory.instance);
    for (String s: arrayNodeList) {
      arrayNode.add(s);
    }
    return arrayNode;
  }

  /**
   * asText gives each node's text form, so a non-string element comes back as a text node after a
   * Parcel round trip.
   */
  private List<String> toStringList(ArrayNode arrayNode) {
    List<String> list = Lists.newArrayList();
    Iterator i = arrayNode.iterator();
    while(i.hasNext()){
      JsonNode node = (JsonNode) i.next();
      list.add(node.asText());
    }
    return list;
  }

  public GraphQLVideo getVideo() {
    return video;
  }

  public String getVideoTitle() {
    return videoTitle;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public String getUrl() {
    return url;
  }

  public int getDurationMs() {
    return durationMs;
  }

  public int getPlayCount() {
    return playCount;
  }

  public int getDurationSeconds() {
    return durationSeconds;
  }

  public ArrayNode getStyleList() {
    return styleList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(videoTitle);
    out.writeString(thumbnailUrl);
    out.writeString(title);
    out.writeString(description);
    out.writeString(ownerName);
    out.writeString(url);
    out.writeInt(durationMs);
    out.writeInt(playCount);
    out.writeInt(durationSeconds);
    out.writeString(storyText);
    // Flattened here and rebuilt by toArrayNode in the Parcel constructor.
    out.writeStringList(toStringList(styleList));
    out.writeInt(width);
    out.writeInt(height);

  }
}
