/*
 * Holds a group purpose (a default group name, an image, a purpose name and type, and a visibility
 * enum) and carries it through Jackson JSON, an Android Parcel, a flatbuffer table and a visitor
 * walk. Of all the fields, only the image is itself a visitable model, so the visitor walk reaches
 * only the image. flatten and initFromBuffer share slots 0 to 4, and writeToParcel and the Parcel
 * constructor share a field order, so each pair must change together. Visibility starts as an
 * explicit unset constant rather than null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLGroupPurposeDeserializer.class)
@JsonSerialize(using = GraphQLGroupPurposeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLGroupPurpose implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int cachedOffset;
  @JsonProperty("default_group_name")
  @Nullable
  private String defaultGroupName;
  @JsonProperty("purpose_image")
  @Nullable
  private GraphQLImage purposeImage;
  @JsonProperty("purpose_name")
  @Nullable
  private String purposeName;
  @JsonProperty("purpose_type")
  @Nullable
  private String purposeType;
  @JsonProperty("visibility")
  private GraphQLGroupVisibility visibility;
  /**
   * Android finds this field by name; createFromParcel and newArray forward to the helper methods
   * above them.
   */
  public static final Parcelable.Creator<GraphQLGroupPurpose> CREATOR = new Parcelable.Creator<GraphQLGroupPurpose>() {
    public GraphQLGroupPurpose newPurpose(Parcel source) {
      return new GraphQLGroupPurpose(source);
    }

    public GraphQLGroupPurpose[] newPurposeArray(int size) {
      return new GraphQLGroupPurpose[size];
    }

    @Override
    public final GraphQLGroupPurpose createFromParcel(Parcel source) {
      return this.newPurpose(source);
    }

    @Override
    public final GraphQLGroupPurpose[] newArray(int size) {
      return this.newPurposeArray(size);
    }
  };

  @JsonGetter("default_group_name")
  @Nullable
  public String getDefaultGroupName() {
    return this.defaultGroupName;
  }

  @JsonGetter("purpose_image")
  @Nullable
  public GraphQLImage getPurposeImage() {
    return this.purposeImage;
  }

  @JsonGetter("purpose_name")
  @Nullable
  public String getPurposeName() {
    return this.purposeName;
  }

  @JsonGetter("purpose_type")
  @Nullable
  public String getPurposeType() {
    return this.purposeType;
  }

  @JsonGetter("visibility")
  public GraphQLGroupVisibility getVisibility() {
    return this.visibility;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLGroupPurposeDeserializer.a;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GroupPurpose;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // Descends into the image only when visitModel returns true and an image exists;
    // afterVisitModel runs regardless.
    if (modelVisitor.visitModel(this) && this.getPurposeImage() != null) {
      this.getPurposeImage().accept(modelVisitor);
    }

    modelVisitor.afterVisitModel(this);
  }

  public GraphQLGroupPurpose() {
    this.cachedOffset = 0;
    this.defaultGroupName = null;
    this.purposeImage = null;
    this.purposeName = null;
    this.purposeType = null;
    // The unset constant stands in for a missing value, so code that reads a default-built purpose
    // gets a non-null visibility.
    this.visibility = GraphQLGroupVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies fields shallowly, so the clone shares the same image object.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public void initFromBuffer(ByteBuffer buffer, int offset) {
    // Slots 0 to 4 must match the indices in flatten; the strings and the image are read by slot,
    // and visibility is decoded through the enum class.
    this.defaultGroupName = FlatBuffer.getString(buffer, offset, 0);
    this.purposeImage = FlatBuffer.getModel(buffer, offset, 1, GraphQLImage.class);
    this.purposeName = FlatBuffer.getString(buffer, offset, 2);
    this.purposeType = FlatBuffer.getString(buffer, offset, 3);
    this.visibility = FlatBuffer.getEnum(buffer, offset, 4, GraphQLGroupVisibility.class);
  }

  public int flatten(FlatBufferBuilder flatBufferBuilder) {
    // Only the image needs its offset built before startObject, because it is the one nested table
    // among these fields.
    int offset_purposeImage = flatBufferBuilder.createFlattenable(this.purposeImage);
    // Opens a table with five slots, one for each data field, in the same order initFromBuffer
    // reads them.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addString(0, this.defaultGroupName);
    flatBufferBuilder.addReference(1, offset_purposeImage);
    flatBufferBuilder.addString(2, this.purposeName);
    flatBufferBuilder.addString(3, this.purposeType);
    flatBufferBuilder.addEnum(4, this.visibility);
    return flatBufferBuilder.endObject();
  }

  GraphQLGroupPurpose(Parcel parcel) {
    // Reads in the order writeToParcel writes (name, image, purpose name, purpose type,
    // visibility); any change of order would misread the stream.
    this.defaultGroupName = parcel.readString();
    this.purposeImage = (GraphQLImage)parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.purposeName = parcel.readString();
    this.purposeType = parcel.readString();
    // Visibility comes back through Java serialization, which restores an enum constant by its
    // name.
    this.visibility = (GraphQLGroupVisibility)parcel.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order here fixes the read order in the Parcel constructor.
    parcel.writeString(this.defaultGroupName);
    parcel.writeParcelable(this.purposeImage, flags);
    parcel.writeString(this.purposeName);
    parcel.writeString(this.purposeType);
    // The enum is written with Java serialization rather than as a plain int or string, and the
    // Parcel constructor casts it back to the enum type.
    parcel.writeSerializable(this.visibility);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
