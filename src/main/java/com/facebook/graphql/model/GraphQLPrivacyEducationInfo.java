/*
 * Holds a privacy scope's two optional education parts and carries them through four channels:
 * Jackson JSON via the annotated fields, Android parcels, a flat buffer and a visitor walk. The
 * parcel constructor and writeToParcel must keep the same field order, as must flatten and
 * initFromMutableFlatBuffer with slot numbers 0 and 1. Either child may be null, and accept checks
 * each one before descending.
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
 * The education info of a privacy scope (EducationInfoFields): the reshare and the tag expansion
 * education, which the privacy education banner of a permalink shows.
 */
public class GraphQLPrivacyEducationInfo
    implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {

  /**
   * Android finds this static CREATOR by name to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<GraphQLPrivacyEducationInfo> CREATOR =
      new Parcelable.Creator<GraphQLPrivacyEducationInfo>() {
        @Override
        public GraphQLPrivacyEducationInfo createFromParcel(Parcel in) {
          return new GraphQLPrivacyEducationInfo(in);
        }

        @Override
        public GraphQLPrivacyEducationInfo[] newArray(int size) {
          return new GraphQLPrivacyEducationInfo[size];
        }
      };

  @JsonProperty("reshare_education_info")
  @Nullable
  private GraphQLReshareEducationInfo reshareEducationInfo;

  @JsonProperty("tag_expansion_education")
  @Nullable
  private GraphQLTagExpansionEducationInfo tagExpansionEducation;

  public GraphQLPrivacyEducationInfo() {
  }

  /**
   * Reads in the order writeToParcel writes, reshare first; swapping either pair would put each
   * value into the other field. Each child's class loader is passed so its own CREATOR can be
   * found.
   */
  protected GraphQLPrivacyEducationInfo(Parcel in) {
    reshareEducationInfo =
        in.readParcelable(GraphQLReshareEducationInfo.class.getClassLoader());
    tagExpansionEducation =
        in.readParcelable(GraphQLTagExpansionEducationInfo.class.getClassLoader());
  }

  @Nullable
  public GraphQLReshareEducationInfo getReshareEducationInfo() {
    return reshareEducationInfo;
  }

  @Nullable
  public GraphQLTagExpansionEducationInfo getTagExpansionEducation() {
    return tagExpansionEducation;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // The key table is empty, so field lookups through this method find no entries.
    return ImmutableMap.of();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true; afterVisitModel is called either
    // way, so every visitModel call is paired with an after call.
    if (visitor.visitModel(this)) {
      if (reshareEducationInfo != null) {
        reshareEducationInfo.accept(visitor);
      }
      if (tagExpansionEducation != null) {
        tagExpansionEducation.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The parent is Object, so this is a shallow copy: the clone shares both child objects with
    // the original.
    return super.clone();
  }

  /** Slot 0 holds the reshare education, slot 1 the tag expansion education. */
  public int flatten(FlatBufferBuilder builder) {
    // Children are written first, so their offsets exist before this object's table is opened; a
    // null child is handed to createFlattenable as is.
    int reshareOffset = builder.createFlattenable(reshareEducationInfo);
    int tagExpansionOffset = builder.createFlattenable(tagExpansionEducation);
    // Two slots, matching the two references added below.
    builder.startObject(2);
    builder.addReference(0, reshareOffset);
    builder.addReference(1, tagExpansionOffset);
    return builder.endObject();
  }

  public void initFromMutableFlatBuffer(MutableFlatBuffer buffer, int position) {
    // Slot numbers must match flatten: 0 is the reshare education, 1 the tag expansion education.
    reshareEducationInfo =
        buffer.getFlattenable(position, 0, GraphQLReshareEducationInfo.class);
    tagExpansionEducation =
        buffer.getFlattenable(position, 1, GraphQLTagExpansionEducationInfo.class);
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match the parcel constructor's reads.
    dest.writeParcelable(reshareEducationInfo, flags);
    dest.writeParcelable(tagExpansionEducation, flags);
  }
}
