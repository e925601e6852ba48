/*
 * Holds one composer edge as Jackson fills it and as it is flattened into a Parcel. JSON goes
 * through the serializer and deserializer classes named in the annotations. The Parcel form is
 * written by writeToParcel and read back by the protected constructor in the same order. accept
 * lets a GraphQLModelVisitor walk the three fields. FetchComposerPrivacyOptionsMethod reads node
 * and isCurrentlySelected from these edges.
 */
package com.facebook.privacy.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLPrivacyOptionInfoType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One edge of the composer's privacy options: the option, its type, and whether it is the one
 * currently selected (edges{is_currently_selected,option_type,node{...}}).
 */
@JsonSerialize(using = FetchComposerPrivacyOptionsModels_ComposerPrivacyOptionsFieldsModelSerializer.class)
@JsonDeserialize(using = FetchComposerPrivacyOptionsModels_ComposerPrivacyOptionsFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android uses this CREATOR to rebuild instances through the protected Parcel constructor, and
   * to size arrays of them.
   */
  public static final Parcelable.Creator<FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel> CREATOR = new Parcelable.Creator<FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel>() {
    @Override
    public FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel createFromParcel(Parcel parcel) {
      return new FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel(parcel);
    }

    @Override
    public FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel[] newArray(int size) {
      return new FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel[size];
    }
  };
  /**
   * A primitive, so it starts false in a new instance and can never be null; in a Parcel it is one
   * byte.
   */
  @JsonProperty("is_currently_selected")
  boolean isCurrentlySelected;
  @JsonProperty("option_type")
  @Nullable
  GraphQLPrivacyOptionInfoType optionType;
  /**
   * The nested option may be null. Callers such as parseResult check for that before reading its
   * label or icon.
   */
  @JsonProperty("node")
  @Nullable
  FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel node;

  /**
   * Leaves every field at its Java default: false, null, null.
   */
  public FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel() {
  }

  public boolean getIsCurrentlySelected() {
    return isCurrentlySelected;
  }

  @Nullable
  public GraphQLPrivacyOptionInfoType getOptionType() {
    return optionType;
  }

  @Nullable
  public FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel getNode() {
    return node;
  }

  /**
   * Reads in exactly the order writeToParcel writes (byte, string, parcelable). Changing one side
   * without the other shifts every later field.
   */
  protected FetchComposerPrivacyOptionsModels$ComposerPrivacyOptionsFieldsModel(Parcel parcel) {
    // Only a byte of 1 reads as true; 0, or any other value, reads as false.
    this.isCurrentlySelected = parcel.readByte() == 1;
    String type = parcel.readString();
    // A null string stands for a null type; otherwise fromString receives the name() string
    // written in writeToParcel.
    this.optionType = type == null ? null : GraphQLPrivacyOptionInfoType.fromString(type);
    // Passing the node class's loader lets readParcelable find that class's CREATOR; a null
    // written node reads back as null.
    this.node = parcel.readParcelable(FetchComposerPrivacyOptionsModels$PrivacyOptionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // The Parcel holds no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (isCurrentlySelected ? 1 : 0));
    // Null is written as a null string so the reading side can restore a null type.
    parcel.writeString(optionType == null ? null : optionType.name());
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow, so the copy shares the same node and enum references.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map held by the deserializer class.
    return FetchComposerPrivacyOptionsModels_ComposerPrivacyOptionsFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the fields are visited at all; if so, they are reported in
    // declaration order.
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("is_currently_selected", "is_currently_selected", isCurrentlySelected, this);
      visitor.visitEnumField("option_type", "option_type", optionType, this);
      visitor.visitModelField("node", "node", node, this);
    }
    // This runs whether or not visitModel returned true, so each visitModel call is paired with
    // one afterVisitModel.
    visitor.afterVisitModel(this);
  }
}
