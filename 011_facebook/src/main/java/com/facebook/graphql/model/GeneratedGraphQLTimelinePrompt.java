/*
 * Timeline prompt model holding an approximate count, a label, a prompt type and a URL, bound from
 * their JSON keys. writeToParcel and the Parcel constructor move these four fields in the same
 * fixed order, and the enum crosses as a Serializable.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLTimelinePromptType;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Graphql Representation of GraphQLTimelinePrompt
 *
 */
public abstract class GeneratedGraphQLTimelinePrompt implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelinePrompt> CREATOR = new GeneratedGraphQLTimelinePrompt$1();

  @JsonProperty("approximate_count")
  public final GraphQLApproximateCount approximateCount;
  @JsonProperty("label")
  public final String label;
  @JsonProperty("prompt_type")
  public final GraphQLTimelinePromptType promptType;
  @JsonProperty("url")
  public final String urlString;

  public GeneratedGraphQLTimelinePrompt() {
    approximateCount = null;
    label = null;
    // The prompt type defaults to the unset enum value instead of null, unlike the other three
    // fields.
    promptType = GraphQLTimelinePromptType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    urlString = null;
  }

  protected GeneratedGraphQLTimelinePrompt(Parcel source) {
    this.approximateCount = source.readParcelable(GraphQLApproximateCount.class.getClassLoader());
    this.label = source.readString();
    // The read order must match writeToParcel, so label is the first string and urlString the
    // second. The enum is restored by casting the deserialized object back to its constant.
    this.promptType = (GraphQLTimelinePromptType) source.readSerializable();
    this.urlString = source.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.approximateCount, flags);
    dest.writeString(this.label);
    dest.writeSerializable(this.promptType);
    dest.writeString(this.urlString);
  }

  @Override
  public int describeContents() {
      return 0;
  }
}
