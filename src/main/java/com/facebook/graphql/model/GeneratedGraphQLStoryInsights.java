/*
 * Holds ten int counters for a story (reach, engaged users, clicks, photo views and video plays).
 * It carries them through JSON names, a FlatBuffer table, an Android Parcel and a builder. The
 * same fixed order, bestPostReach through videoPlays, is used for FlatBuffer slots 0 to 9 and for
 * the Parcel read and write sequence. A field inserted anywhere must therefore take the same
 * position in all of them. With no child models, a visitor sees only this object.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLStoryInsights
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("best_post_reach")
  private int bestPostReach;
  @JsonProperty("engaged_user_count")
  private int engagedUserCount;
  @JsonProperty("organic_reach")
  private int organicReach;
  @JsonProperty("paid_reach")
  private int paidReach;
  /**
   * Stored as given; nothing in this class derives totalReach from organicReach and paidReach, or
   * totalClicks from linkClicks and otherClicks.
   */
  @JsonProperty("total_reach")
  private int totalReach;
  @JsonProperty("total_clicks")
  private int totalClicks;
  @JsonProperty("link_clicks")
  private int linkClicks;
  @JsonProperty("other_clicks")
  private int otherClicks;
  @JsonProperty("photo_views")
  private int photoViews;
  @JsonProperty("video_plays")
  private int videoPlays;

  @JsonGetter("best_post_reach")
  public int getBestPostReach() {
    return this.bestPostReach;
  }

  @JsonGetter("engaged_user_count")
  public int getEngagedUserCount() {
    return this.engagedUserCount;
  }

  @JsonGetter("organic_reach")
  public int getOrganicReach() {
    return this.organicReach;
  }

  @JsonGetter("paid_reach")
  public int getPaidReach() {
    return this.paidReach;
  }

  @JsonGetter("total_reach")
  public int getTotalReach() {
    return this.totalReach;
  }

  @JsonGetter("total_clicks")
  public int getTotalClicks() {
    return this.totalClicks;
  }

  @JsonGetter("link_clicks")
  public int getLinkClicks() {
    return this.linkClicks;
  }

  @JsonGetter("other_clicks")
  public int getOtherClicks() {
    return this.otherClicks;
  }

  @JsonGetter("photo_views")
  public int getPhotoViews() {
    return this.photoViews;
  }

  @JsonGetter("video_plays")
  public int getVideoPlays() {
    return this.videoPlays;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The same static map from the deserializer class is returned for every instance.
    return GraphQLStoryInsightsDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // The boolean from visitModel is not used, since there are no children to skip;
    // afterVisitModel runs in every case.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLStoryInsights() {
    // Every counter starts at 0, the same value the FlatBuffer calls use as their default.
    this.bestPostReach = 0;
    this.engagedUserCount = 0;
    this.organicReach = 0;
    this.paidReach = 0;
    this.totalReach = 0;
    this.totalClicks = 0;
    this.linkClicks = 0;
    this.otherClicks = 0;
    this.photoViews = 0;
    this.videoPlays = 0;
  }

  @Override
  public Object clone() {
    try {
      // Every field is a primitive int, so the shallow copy from Object.clone shares no state with
      // the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 9 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Each call passes a slot index and a default of 0, so a counter missing from the table loads
    // as 0.
    this.bestPostReach = FlatBuffer.getInt(customBuffer, customOffset, 0, 0);
    this.engagedUserCount = FlatBuffer.getInt(customBuffer, customOffset, 1, 0);
    this.organicReach = FlatBuffer.getInt(customBuffer, customOffset, 2, 0);
    this.paidReach = FlatBuffer.getInt(customBuffer, customOffset, 3, 0);
    this.totalReach = FlatBuffer.getInt(customBuffer, customOffset, 4, 0);
    this.totalClicks = FlatBuffer.getInt(customBuffer, customOffset, 5, 0);
    this.linkClicks = FlatBuffer.getInt(customBuffer, customOffset, 6, 0);
    this.otherClicks = FlatBuffer.getInt(customBuffer, customOffset, 7, 0);
    this.photoViews = FlatBuffer.getInt(customBuffer, customOffset, 8, 0);
    this.videoPlays = FlatBuffer.getInt(customBuffer, customOffset, 9, 0);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // 10 slots, one per counter; there are no child tables to write before opening, since every
    // field is an int.
    flatBufferBuilder.startObject(10);
    // The third argument is the default, matching the 0 that loadFromBuffer passes to getInt for
    // the same slot.
    flatBufferBuilder.addInt(0, this.bestPostReach, 0);
    flatBufferBuilder.addInt(1, this.engagedUserCount, 0);
    flatBufferBuilder.addInt(2, this.organicReach, 0);
    flatBufferBuilder.addInt(3, this.paidReach, 0);
    flatBufferBuilder.addInt(4, this.totalReach, 0);
    flatBufferBuilder.addInt(5, this.totalClicks, 0);
    flatBufferBuilder.addInt(6, this.linkClicks, 0);
    flatBufferBuilder.addInt(7, this.otherClicks, 0);
    flatBufferBuilder.addInt(8, this.photoViews, 0);
    flatBufferBuilder.addInt(9, this.videoPlays, 0);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLStoryInsights(Parcel parcel) {
    // The ints are read by position only: swapping two reads would silently exchange two values,
    // such as organicReach and paidReach, with no error raised.
    this.bestPostReach = parcel.readInt();
    this.engagedUserCount = parcel.readInt();
    this.organicReach = parcel.readInt();
    this.paidReach = parcel.readInt();
    this.totalReach = parcel.readInt();
    this.totalClicks = parcel.readInt();
    this.linkClicks = parcel.readInt();
    this.otherClicks = parcel.readInt();
    this.photoViews = parcel.readInt();
    this.videoPlays = parcel.readInt();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order is the contract for the Parcel constructor; both lists must change together.
    parcel.writeInt(this.bestPostReach);
    parcel.writeInt(this.engagedUserCount);
    parcel.writeInt(this.organicReach);
    parcel.writeInt(this.paidReach);
    parcel.writeInt(this.totalReach);
    parcel.writeInt(this.totalClicks);
    parcel.writeInt(this.linkClicks);
    parcel.writeInt(this.otherClicks);
    parcel.writeInt(this.photoViews);
    parcel.writeInt(this.videoPlays);
  }

  /**
   * Android finds this static field by name; it forwards to GraphQLStoryInsights' Parcel
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLStoryInsights> CREATOR = new GeneratedGraphQLStoryInsights$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLStoryInsights(GeneratedGraphQLStoryInsights$Builder builder) {
    // A straight copy of all ten counters; an unset builder counter arrives as 0.
    this.bestPostReach = builder.bestPostReach;
    this.engagedUserCount = builder.engagedUserCount;
    this.organicReach = builder.organicReach;
    this.paidReach = builder.paidReach;
    this.totalReach = builder.totalReach;
    this.totalClicks = builder.totalClicks;
    this.linkClicks = builder.linkClicks;
    this.otherClicks = builder.otherClicks;
    this.photoViews = builder.photoViews;
    this.videoPlays = builder.videoPlays;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets the checked CloneNotSupportedException leave clone without being
    // declared or wrapped.
    throw (T) thrown;
  }
}
