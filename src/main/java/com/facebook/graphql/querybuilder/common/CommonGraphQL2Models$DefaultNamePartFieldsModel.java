/*
 * Name-part model: an enum saying which part it is, plus an offset and a length into the owning
 * name's text. It is the element type of the name model's parts list, so it must be parcelable on
 * its own. The enum crosses a parcel as its constant name and is turned back into a constant with
 * GraphQLStructuredNamePart.fromString.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One part of a structured name (first, last, ...): where it starts in the name text and how
 * long it is, both in code points.
 */
@JsonSerialize(using = CommonGraphQL2Models_DefaultNamePartFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultNamePartFieldsModel implements CommonGraphQL2Interfaces$DefaultNamePartFields, Cloneable {
  /**
   * Used when a parts list is read back, and also for any single part that is parcelled alone.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultNamePartFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultNamePartFieldsModel>() {
    @Override
    public CommonGraphQL2Models$DefaultNamePartFieldsModel createFromParcel(Parcel parcel) {
      return new CommonGraphQL2Models$DefaultNamePartFieldsModel(parcel);
    }

    @Override
    public CommonGraphQL2Models$DefaultNamePartFieldsModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultNamePartFieldsModel[size];
    }
  };
  /**
   * Nullable enum, so writeToParcel writes a null string when it is unset instead of calling
   * name().
   */
  @JsonProperty("part")
  @Nullable
  GraphQLStructuredNamePart part;
  @JsonProperty("offset")
  int offset;
  @JsonProperty("length")
  int length;

  public CommonGraphQL2Models$DefaultNamePartFieldsModel() {
  }

  @Nullable
  public GraphQLStructuredNamePart getPart() {
    return part;
  }

  public int getOffset() {
    return offset;
  }

  public int getLength() {
    return length;
  }

  protected CommonGraphQL2Models$DefaultNamePartFieldsModel(Parcel parcel) {
    // Reverses the enum-to-name step in writeToParcel. A null name is passed straight to
    // fromString, so the result for a missing part depends on that method.
    this.part = GraphQLStructuredNamePart.fromString(parcel.readString());
    // Offset and then length, matching the order in which writeToParcel writes them after the part
    // name.
    this.offset = parcel.readInt();
    this.length = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the constant's name, or null when part is unset, so the constructor above can rebuild
    // the value from the string.
    parcel.writeString(part == null ? null : part.name());
    parcel.writeInt(offset);
    parcel.writeInt(length);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: an enum constant and two ints, so the clone is independent of the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.NamePart;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // part goes to visitEnumField and the two ints to visitIntField, each keyed by its JSON
      // name.
      visitor.visitEnumField("part", "part", part, this);
      visitor.visitIntField("offset", "offset", offset, this);
      visitor.visitIntField("length", "length", length, this);
    }
    visitor.afterVisitModel(this);
  }
}
