/*
 * Holds two flags and an optional text and carries them across four routes: Jackson through the
 * field annotations, Android parcels, flat buffers and the model visitor. Each route pairs a
 * writer with a reader that must keep the same order: writeToParcel with the parcel constructor,
 * flatten with initFromMutableFlatBuffer. An instance carries no state beyond its own three
 * fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The reshare education of a privacy scope (ReshareEducationFields): whether the viewer may be
 * told, and is now to be told, who can see a reshare of the story, and the text that tells it.
 */
public class GraphQLReshareEducationInfo
    implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {

  /**
   * Rebuilds instances from parcels through the protected constructor, which reads in
   * writeToParcel's order.
   */
  public static final Parcelable.Creator<GraphQLReshareEducationInfo> CREATOR =
      new Parcelable.Creator<GraphQLReshareEducationInfo>() {
        @Override
        public GraphQLReshareEducationInfo createFromParcel(Parcel in) {
          return new GraphQLReshareEducationInfo(in);
        }

        @Override
        public GraphQLReshareEducationInfo[] newArray(int size) {
          return new GraphQLReshareEducationInfo[size];
        }
      };

  @JsonProperty("eligible_for_education")
  private boolean eligibleForEducation;

  @JsonProperty("show_active_education")
  private boolean showActiveEducation;

  @JsonProperty("education_content")
  @Nullable
  private String educationContent;

  public GraphQLReshareEducationInfo() {
  }

  protected GraphQLReshareEducationInfo(Parcel in) {
    // A flag is true only for byte 1; any other byte reads as false.
    eligibleForEducation = in.readByte() == 1;
    showActiveEducation = in.readByte() == 1;
    educationContent = in.readString();
  }

  public boolean getEligibleForEducation() {
    return eligibleForEducation;
  }

  public boolean getShowActiveEducation() {
    return showActiveEducation;
  }

  @Nullable
  public String getEducationContent() {
    return educationContent;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // Returns an empty map, so no key of this model is found through this table.
    return ImmutableMap.of();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // No child models are visited: the visitor sees this object, then gets its after-callback.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the three fields one for one; the Cloneable declaration is what keeps it
    // from throwing.
    return super.clone();
  }

  /** Slots in field order: eligible, show active, content. */
  public int flatten(FlatBufferBuilder builder) {
    // The string goes into the builder before the table is started, because slot 2 holds only its
    // offset.
    int contentOffset = builder.createString(educationContent);
    builder.startObject(3);
    builder.addBoolean(0, eligibleForEducation);
    builder.addBoolean(1, showActiveEducation);
    builder.addReference(2, contentOffset);
    return builder.endObject();
  }

  public void initFromMutableFlatBuffer(MutableFlatBuffer buffer, int position) {
    // Slot numbers must match the ones flatten uses: 0, 1, 2.
    eligibleForEducation = buffer.getBoolean(position, 0);
    showActiveEducation = buffer.getBoolean(position, 1);
    educationContent = buffer.getString(position, 2);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Same order the parcel constructor reads: two flag bytes, then the string; a null text comes
    // back as null through writeString and readString.
    dest.writeByte((byte) (eligibleForEducation ? 1 : 0));
    dest.writeByte((byte) (showActiveEducation ? 1 : 0));
    dest.writeString(educationContent);
  }
}
