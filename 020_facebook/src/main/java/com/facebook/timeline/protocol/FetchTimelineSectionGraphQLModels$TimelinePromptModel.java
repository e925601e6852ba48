/*
 * Wraps a single timeline prompt object as an immutable value. Instances come from a Builder, from
 * Jackson through the named deserializer, or from an Android Parcel. The only field is written and
 * read as one Parcelable. accept forwards the visitor to the prompt when there is one.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTimelinePrompt;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelinePromptModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelinePromptModelSerializer.class)
public final class FetchTimelineSectionGraphQLModels$TimelinePromptModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelinePrompt,
    Cloneable {
  /**
   * Android reads this static field to rebuild instances; createFromParcel uses the private Parcel
   * constructor, which reads back the single Parcelable.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePromptModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePromptModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePromptModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelinePromptModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePromptModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelinePromptModel[size];
    }
  };
  public int cachedHashCode = 0;
  /**
   * Mapped from the timeline_prompt JSON key; null when absent, in which case accept visits only
   * this model.
   */
  @JsonProperty("timeline_prompt")
  @Nullable
  final GraphQLTimelinePrompt timelinePrompt;

  private FetchTimelineSectionGraphQLModels$TimelinePromptModel() {
    // Delegates to the Builder constructor with a fresh Builder, so timelinePrompt takes whatever
    // that Builder holds by default.
    this(new FetchTimelineSectionGraphQLModels$TimelinePromptModel$Builder());
  }

  private FetchTimelineSectionGraphQLModels$TimelinePromptModel(Parcel parcel) {
    // The prompt class's loader lets readParcelable resolve the stored class; a null that was
    // written comes back as null.
    this.timelinePrompt = (GraphQLTimelinePrompt) parcel.readParcelable(GraphQLTimelinePrompt.class.getClassLoader());
  }

  @Nullable
  public GraphQLTimelinePrompt getTimelinePrompt() {
    // Returns the field as stored, possibly null.
    return this.timelinePrompt;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The Parcel constructor reads exactly this one value, so anything added here needs a matching
    // read there in the same position.
    out.writeParcelable(this.timelinePrompt, flags);
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy shares the same prompt object with the original.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, one object shared by every instance.
    return FetchTimelineSectionGraphQLModels_TimelinePromptModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed User constant, independent of the prompt's contents.
    return GraphQLObjectType.ObjectType.User;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The prompt is visited only if visitModel returns true and the prompt is present;
    // afterVisitModel runs in both cases.
    if (visitor.visitModel(this) && this.timelinePrompt != null) {
      this.timelinePrompt.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  private FetchTimelineSectionGraphQLModels$TimelinePromptModel(FetchTimelineSectionGraphQLModels$TimelinePromptModel$Builder builder) {
    // Copied as given; no default is applied for a null prompt.
    this.timelinePrompt = builder.timelinePrompt;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
