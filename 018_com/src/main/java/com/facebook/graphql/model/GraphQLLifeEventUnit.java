/*
 * Models a life event feed unit: the generated base holds server fields, and this subclass adds
 * client state such as fetch time, visibility, list position, visible height, debug info and four
 * display spannables. It can turn its photos, place and feedback into a GraphQLStory. withStory
 * takes updated feedback back from a story with matching ids and returns a rebuilt copy made
 * through the builder. Like, comment and count queries read the feedback and fall back to false or
 * 0 when it is missing. The Parcel, flat buffer and builder paths each carry only part of the
 * extra state.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Subclass of GeneratedGraphQLLifeEventUnit with additional non-generated fields
 *
 */
@JsonDeserialize(using = GraphQLLifeEventUnitDeserializer.class)
@JsonSerialize(using = GraphQLLifeEventUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLLifeEventUnit extends GeneratedGraphQLLifeEventUnit implements Feedbackable, HideableUnit, StorylizableUnit {
  /**
   * Stays -1 until a time arrives through the builder, a Parcel or one of the setters.
   */
  private long fetchTimeMs = -1;
  private HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  private int position;
  private int visibleHeight;

  @JsonProperty("__type__")
  protected final GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.LifeEventUnit);

  @JsonProperty("debug_info")
  String debugInfo = null;

  private Spannable leadSpannable = null;
  private Spannable secondSpannable = null;
  private Spannable thirdSpannable = null;
  private Spannable fourthSpannable = null;

  public GraphQLLifeEventUnit() {
    super();
  }

  protected GraphQLLifeEventUnit(Parcel source) {
    super(source);
    // Must come after the superclass read and match writeToParcel's order: debug info, then fetch
    // time.
    debugInfo = source.readString();
    fetchTimeMs = source.readLong();
  }

  protected GraphQLLifeEventUnit(GraphQLLifeEventUnit$Builder builder) {
    super(builder);
    // Visibility, position and visible height are not in the builder, so a built unit keeps their
    // defaults.
    this.debugInfo = builder.getDebugInfo();
    this.fetchTimeMs = builder.getFetchTimeMs();
    this.leadSpannable = builder.getLeadSpannable();
    this.secondSpannable = builder.getSecondSpannable();
    this.thirdSpannable = builder.getThirdSpannable();
    this.fourthSpannable = builder.getFourthSpannable();
  }

  /**
   *  If this unit contains photos, then construct and return a corresponding story attachment.
   *  If this unit has only one photo, then return a story attachment that represents a single photo.
   *  If it has more than one photo, then return an album attachment.
   */
  @JsonIgnore
  private GraphQLStoryAttachment buildPhotoAttachment() {
    GraphQLStoryAttachment photosAttachment = null;
    // With a null or empty photo list the result is null. One photo yields its PHOTO attachment
    // directly. Three photos yield an ALBUM attachment whose three subattachments are PHOTO
    // attachments in list order.
    if (getUnitPhotos() != null && !getUnitPhotos().isEmpty()) {
      ImmutableList.Builder<GraphQLStoryAttachment> attachments = ImmutableList.builder();
      for (GraphQLPhoto p : getUnitPhotos()) {
        GraphQLStoryAttachment$Builder sa = new GraphQLStoryAttachment$Builder();
        // Each photo needs an image with a URI, and the attachment stores that URI as a string.
        sa.setUrlString(p.getImage().getUri().toString());
        sa.setStyleList(ImmutableList.of(GraphQLStoryAttachmentStyle.PHOTO));
        attachments.add(sa.build());
      }
      ImmutableList<GraphQLStoryAttachment> subattachments = attachments.build();
      if (getUnitPhotos().size() == 1) {
        photosAttachment = subattachments.get(0);
      } else {
        GraphQLStoryAttachment$Builder sa = new GraphQLStoryAttachment$Builder();
        sa.setSubattachments(subattachments);
        sa.setStyleList(ImmutableList.of(GraphQLStoryAttachmentStyle.ALBUM));
        photosAttachment = sa.build();
      }
    }
    return photosAttachment;
  }

  @Override
  public GraphQLLifeEventUnit withUpdatedStory(GraphQLStory story, long fetchTimeMs) {
    // Behaves exactly like withStory, including returning this unit when the ids do not match.
    return withStory(story, fetchTimeMs);
  }

  @JsonIgnore
  public GraphQLStory buildStory() {
    // With no photos the list stays empty, so the story has no attachments.
    List<GraphQLStoryAttachment> attachments = Lists.newArrayList();

    GraphQLStoryAttachment photoAttachment = buildPhotoAttachment();
    if (photoAttachment != null) {
      attachments.add(photoAttachment);
    }

    // The unit's id is used as both the story id and its cache id, which are the two values
    // withStory checks, so a story built here matches this unit.
    return new GraphQLStory$Builder()
        .setCacheId(getId())
        .setId(getId())
        .setFeedback(getFeedback())
        .setPlace(getPlace())
        .setAttachments(ImmutableList.copyOf(attachments))
        .build();
  }

  /**
   * Returns a copy carrying the story's feedback and the given fetch time when the story
   * belongs to this unit, otherwise this unit itself.
   */
  @JsonIgnore
  public GraphQLLifeEventUnit withStory(@Nullable GraphQLStory story, long fetchTimeMs) {
    // Example: a unit with id "7" and a story whose id and cache id are both "7" give a new copy
    // with the story's feedback and the given time, and this unit is not modified. If either story
    // id differs, the story is null, or this unit's id is null, this unit is returned and
    // fetchTimeMs is ignored.
    return ((story == null || getId() == null || !getId().equals(story.getCacheId()) ||
        !getId().equals(story.getId()))) ? this : GraphQLLifeEventUnit$Builder.copyFrom(this)
        .setFeedback(story.getFeedback())
        .setFetchTimeMs(fetchTimeMs)
        .build();
  }

  @Override
  @JsonIgnore
  public GraphQLObjectType getType() {
    return new GraphQLObjectType(GraphQLObjectType.ObjectType.LifeEventUnit);
  }

  @Override
  public FeedUnit getFeedUnit() {
    // No wrapped unit or story is held; buildStory creates a story on demand instead.
    return null;
  }

  @Override
  public GraphQLStory getStory() {
    return null;
  }

  @Override
  @JsonIgnore
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  @JsonIgnore
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  public void applyVisibility(long fetchTimeMs, HideableUnit$StoryVisibility storyVisibility, int position) {
    // Sets visibility, list position and fetch time. setVisibilityWithTime differs by setting
    // visible height instead of position.
    setStoryVisibility(storyVisibility);
    setPosition(position);
    setFetchTimeMs(fetchTimeMs);
  }

  @Override
  public HideableUnit$StoryVisibility getStoryVisibility() {
    return storyVisibility;
  }

  @Override
  public void setStoryVisibility(HideableUnit$StoryVisibility storyVisibility) {
    this.storyVisibility = storyVisibility;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  @JsonIgnore
  public String getStoryId() {
    return getId();
  }

  @Override
  public String getDebugInfo() {
    return debugInfo;
  }

  /**
   * The unit's id doubles as its cache id, as in buildStory.
   */
  @Override
  public String getCacheId() {
    return getId();
  }

  /**
   * The generated model holds no tracking data or hide token.
   */
  @Override
  public String getTracking() {
    return null;
  }

  /** Empty: the unit has no tracking data (see {@link #getTracking()}). */
  @Override
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    return new ArrayNode(JsonNodeFactory.instance);
  }

  @Override
  public String getHideableToken() {
    return null;
  }

  @Override
  public int getVisibleHeight() {
    return visibleHeight;
  }

  @Override
  public void setVisibleHeight(int visibleHeight) {
    this.visibleHeight = visibleHeight;
  }

  @Override
  public void setVisibilityWithTime(long time, HideableUnit$StoryVisibility storyVisibility, int visibleHeight) {
    setStoryVisibility(storyVisibility);
    setVisibleHeight(visibleHeight);
    setFetchTimeMs(time);
  }

  public void initFromBuffer(ByteBuffer buffer, int position) {
    // Slot 0 holds a reference to the superclass data and slot 1 the debug info string, matching
    // toFlatBuffer. Fetch time, visibility, position and spannables are not stored.
    super.readFromBuffer(buffer, FlatBuffer.getReference(buffer, position, 0));
    debugInfo = FlatBuffer.getString(buffer, position, 1);
  }

  public int toFlatBuffer(FlatBufferBuilder builder) {
    // The superclass data is packed first because its offset must exist before the two-field
    // wrapper object is started and can refer to it.
    int legacyPackIntoBuffer = super.packIntoBuffer(builder);
    builder.startObject(2);
    builder.addReference(0, legacyPackIntoBuffer);
    builder.addString(1, debugInfo);
    return builder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes superclass fields first, then debug info and fetch time, the order the Parcel
    // constructor reads them. Spannables and visibility state are not written.
    super.writeToParcel(parcel, flags);
    parcel.writeString(debugInfo);
    parcel.writeLong(fetchTimeMs);
  }

  public ArrayNode getAttachmentNode() {
    return null;
  }

  public String getFooterText() {
    return null;
  }

  public String getSummaryText() {
    return null;
  }

  @JsonIgnore
  public void setLeadSpannable(Spannable leadSpannable) {
    this.leadSpannable = leadSpannable;
  }

  @JsonIgnore
  public Spannable getLeadSpannable() {
    return leadSpannable;
  }

  @JsonIgnore
  public void setSecondSpannable(Spannable secondSpannable) {
    this.secondSpannable = secondSpannable;
  }

  @JsonIgnore
  public Spannable getSecondSpannable() {
    return secondSpannable;
  }

  @JsonIgnore
  public void setThirdSpannable(Spannable thirdSpannable) {
    this.thirdSpannable = thirdSpannable;
  }

  @JsonIgnore
  public Spannable getThirdSpannable() {
    return thirdSpannable;
  }

  @JsonIgnore
  public void setFourthSpannable(Spannable fourthSpannable) {
    this.fourthSpannable = fourthSpannable;
  }

  @JsonIgnore
  public Spannable getFourthSpannable() {
    return fourthSpannable;
  }

  @Override
  public boolean canLike() {
    // Without feedback the viewer can neither like nor comment.
    return getFeedback() == null ? false : getFeedback().getCanViewerLike();
  }

  @Override
  public boolean canComment() {
    return getFeedback() == null ? false : getFeedback().getCanViewerComment();
  }

  /**
   * The unit's feedback carries no reshare permission, so a life event is not shared from here.
   */
  @Override
  public boolean canShare() {
    return false;
  }

  @Override
  public int getShareCount() {
    // Either missing feedback or a missing reshares object gives 0.
    return getFeedback() == null || getFeedback().getReshares() == null ? 0 : getFeedback().getReshares().getCount();
  }

  public int getPhotoCount() {
    // A null photo list counts as 0, the same case in which buildPhotoAttachment returns null.
    return getUnitPhotos() == null ? 0 : getUnitPhotos().size();
  }

  @Override
  public int getLikeCount() {
    return getFeedback() == null ? 0 : getFeedback().getLikeCount();
  }

  @Override
  public int getCommentCount() {
    return getFeedback() == null ? 0 : getFeedback().getCommentCount();
  }

  public static final Parcelable.Creator<GraphQLLifeEventUnit> CREATOR =
      new Parcelable.Creator<GraphQLLifeEventUnit>() {
    @Override
    public GraphQLLifeEventUnit createFromParcel(Parcel source) {
      // The Parcel constructor reads the superclass fields before the two extra ones.
      return new GraphQLLifeEventUnit(source);
    }

    @Override
    public GraphQLLifeEventUnit[] newArray(int size) {
      return new GraphQLLifeEventUnit[size];
    }
  };
}
