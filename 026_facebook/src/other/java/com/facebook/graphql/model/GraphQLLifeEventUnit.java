/*
 * Feed unit for a life event, built from deserialized GraphQL data, that can turn itself into a
 * GraphQLStory and travel between Android components as a Parcelable. buildPhotoAttachment turns
 * the photos in unitPhotos into a story attachment, and toStory wraps that together with the id,
 * feedback and place. attachToStory and setStoryState fold server state back in: the first builds
 * a modified copy, the second changes this instance. The feedback flags and counts all read
 * through getFeedback and fall back to false or zero when it is null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLLifeEventUnitDeserializer.class)
@JsonSerialize(using = GraphQLLifeEventUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLLifeEventUnit extends GeneratedGraphQLLifeEventUnit
    implements Feedbackable, HideableUnit, StorylizableUnit {

  /**
   * Rebuilds instances through the Parcel constructor, so what survives a round trip is exactly
   * what writeToParcel writes.
   */
  public static final Parcelable.Creator<GraphQLLifeEventUnit> CREATOR =
      new Parcelable.Creator<GraphQLLifeEventUnit>() {
        public GraphQLLifeEventUnit createFromParcel(Parcel in) {
          return new GraphQLLifeEventUnit(in);
        }

        public GraphQLLifeEventUnit[] newArray(int size) {
          return new GraphQLLifeEventUnit[size];
        }
      };

  /**
   * Fixed at LifeEventUnit for every instance and exposed to JSON as "__type__".
   */
  @JsonProperty("__type__")
  public final GraphQLObjectType type =
      new GraphQLObjectType(GraphQLObjectType.ObjectType.LifeEventUnit);

  @JsonProperty("debug_info")
  final String debugInfo;

  /**
   * Stays -1 until a fetch time comes from the builder, a parcel, setFetchTimeMs or setStoryState.
   */
  private long fetchTimeMs = -1;

  /**
   * Visibility and rank are never written to a parcel or copied from a builder, so restored or
   * rebuilt instances start at VISIBLE and 0.
   */
  private HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  private int rank;

  // LifeEvent has these additional fields
  private Spannable titleSpannable;
  private Spannable subtitleSpannable;
  private Spannable summarySpannable;
  private Spannable underSubtitleSpannable;

  public GraphQLLifeEventUnit() {
    this.debugInfo = null;
    this.titleSpannable = null;
    this.subtitleSpannable = null;
    this.summarySpannable = null;
    this.underSubtitleSpannable = null;
  }

  /**
   * Reads debugInfo and then fetchTimeMs after the superclass data, the same order writeToParcel
   * uses; changing one order without the other misreads the parcel. The spannables are not read,
   * so they stay null.
   */
  protected GraphQLLifeEventUnit(Parcel in) {
    super(in);
    debugInfo = in.readString();
    fetchTimeMs = in.readLong();
  }

  protected GraphQLLifeEventUnit(GraphQLLifeEventUnit$Builder builder) {
    super(builder);
    debugInfo = builder.getDebugInfo();
    fetchTimeMs = builder.getFetchTimeMs();
    titleSpannable = builder.getTitleSpannable();
    subtitleSpannable = builder.getSubtitleSpannable();
    summarySpannable = builder.getSummarySpannable();
    underSubtitleSpannable = builder.getUnderSubtitleSpannable();
  }

  @JsonIgnore
  private GraphQLStoryAttachment buildPhotoAttachment() {
    // Null or empty unitPhotos yields no attachment; every photo must have a non-null image,
    // because its URI is read directly.
    if (unitPhotos != null && !unitPhotos.isEmpty()) {
      ImmutableList.Builder<GraphQLStoryAttachment> attachmentBuilder =
          ImmutableList.builder();

      for (GraphQLPhoto photo : unitPhotos) {
        GraphQLStoryAttachment$Builder attachmentPartBuilder = new GraphQLStoryAttachment$Builder();
        attachmentPartBuilder.setMedia(photo.toMedia());
        attachmentPartBuilder.setUrl(photo.image.uriString);
        attachmentPartBuilder.setStyleList(
            ImmutableList.of(GraphQLStoryAttachmentStyle.PHOTO));
        attachmentBuilder.add(attachmentPartBuilder.build());
      }

      ImmutableList<GraphQLStoryAttachment> list = attachmentBuilder.build();
      // Example: one photo returns its PHOTO attachment as it is; three photos return one ALBUM
      // attachment whose subattachments are the three PHOTO parts.
      if (unitPhotos.size() == 1) {
        return list.get(0);
      }

      // Several photos are grouped into a single album attachment
      GraphQLStoryAttachment$Builder builder = new GraphQLStoryAttachment$Builder();
      builder.setSubattachments(list);
      builder.setStyleList(ImmutableList.of(GraphQLStoryAttachmentStyle.ALBUM));
      return builder.build();
    }

    return null;
  }

  @Override
  @JsonIgnore
  public GraphQLStory toStory() {
    // Holds at most one attachment, because buildPhotoAttachment returns either a single
    // attachment or null.
    List<GraphQLStoryAttachment> attachments = Lists.newArrayList();

    GraphQLStoryAttachment attachment = buildPhotoAttachment();
    if (attachment != null) {
      attachments.add(attachment);
    }

    // The unit id serves as both the story id and the object id, and attachToStory later compares
    // against these values.
    return new GraphQLStory$Builder()
        .setStoryId(id)
        .setId(id)
        .setFeedback(getFeedback())
        .setPlace(place)
        .setAttachments(ImmutableList.copyOf(attachments))
        .build();
  }

  // Returns a copy carrying the story's place when the story belongs to this unit
  @Override
  @JsonIgnore
  public GraphQLLifeEventUnit attachToStory(
      @Nullable GraphQLStory story, long fetchTimeMs) {
    // A story is merged only when its story id and unit id both equal this non-null id. Example:
    // id "A" with a story whose unit id is "B" returns this unchanged.
    if (story == null
        || id == null
        || !id.equals(story.getStoryId())
        || !id.equals(story.getUnitId())) {
      return this;
    }

    // Builds a new unit instead of changing this one, taking the story's explicit place and the
    // given fetch time. Rank and visibility reset because the builder constructor does not carry
    // them.
    return GraphQLLifeEventUnit$Builder.from(this)
        .setPlace(story.explicitPlace)
        .setFetchTimeMs(fetchTimeMs)
        .build();
  }

  @Override
  public StoryVisibility getStoryVisibility() {
    return storyVisibility;
  }

  @Override
  public int getRank() {
    return rank;
  }

  @Override
  public String getHideableToken() {
    return null;
  }

  public void setStoryVisibility(StoryVisibility storyVisibility) {
    this.storyVisibility = storyVisibility;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  /**
   * Unlike attachToStory, this changes the instance in place, setting visibility, rank and fetch
   * time together.
   */
  @Override
  public void setStoryState(
      long timeFromServerMs,
      HideableUnit$StoryVisibility storyVisibility, int storyRanking)
  {
    setStoryVisibility(storyVisibility);
    setRank(storyRanking);
    setFetchTimeMs(timeFromServerMs);
  }

  @Override
  public ArrayNode getTrackingNodes() {
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(debugInfo);
    dest.writeLong(fetchTimeMs);
  }

  @Override
  @JsonIgnore
  public GraphQLObjectType getType() {
    // Returns a new object on each call instead of the type field; both carry LifeEventUnit.
    return new GraphQLObjectType(GraphQLObjectType.ObjectType.LifeEventUnit);
  }

  @Override
  @JsonIgnore
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  @JsonIgnore
  public void setFetchTimeMs(long timeMs) {
    fetchTimeMs = timeMs;
  }

  @Override
  @JsonIgnore
  public String getUnitId() {
    return this.id;
  }

  public String getDebugInfo() {
    return debugInfo;
  }

  public String getSortKey() {
    return null;
  }

  @JsonIgnore
  public void setTitleSpannable(Spannable titleSpannable) {
    this.titleSpannable = titleSpannable;
  }

  @JsonIgnore
  public Spannable getTitleSpannable() {
    return titleSpannable;
  }

  @JsonIgnore
  public void setSubtitleSpannable(Spannable subtitleSpannable) {
    this.subtitleSpannable = subtitleSpannable;
  }

  @JsonIgnore
  public Spannable getSubtitleSpannable() {
    return subtitleSpannable;
  }

  @JsonIgnore
  public void setSummarySpannable(Spannable summarySpannable) {
    this.summarySpannable = summarySpannable;
  }

  @JsonIgnore
  public Spannable getSummarySpannable() {
    return summarySpannable;
  }

  @JsonIgnore
  public void setUnderSubtitleSpannable(Spannable underSubtitleSpannable) {
    this.underSubtitleSpannable = underSubtitleSpannable;
  }

  @JsonIgnore
  public Spannable getUnderSubtitleSpannable() {
    return underSubtitleSpannable;
  }

  @Override
  public GraphQLFeedback getFeedback() {
    return feedback;
  }

  @Override
  public boolean canViewerLike() {
    // A null feedback means the viewer cannot like; the feedback's flag is read only when feedback
    // is present.
    return getFeedback() != null && getFeedback().canViewerLike;
  }

  @Override
  public boolean canViewerComment() {
    return getFeedback() != null && getFeedback().canViewerComment;
  }

  @Override
  public boolean doesViewerLike() {
    return getFeedback() != null && getFeedback().doesViewerLike;
  }

  @Override
  public int getLikeCount() {
    // Reads likers.count directly, so any feedback that is present is expected to carry a likers
    // connection; no feedback counts as zero.
    return getFeedback() != null ? getFeedback().likers.count : 0;
  }

  @Override
  public int getCommentCount() {
    return getFeedback() != null ? getFeedback().getCommentCount() : 0;
  }

  @Override
  public int getShareCount() {
    return getFeedback() != null ? getFeedback().getShareCount() : 0;
  }

  @Override
  public FeedUnit getParentFeedUnit() {
    return null;
  }

  @Override
  public GraphQLStory getParentStory() {
    return null;
  }
}
