/*
 * Stores one name part as two ints and a nullable enum. The named classes serialize and
 * deserialize it to and from JSON, and it is also written to Parcels and visited by GraphQL model
 * visitors. Nothing here ties offset and length to the length of the name's text. For example,
 * with the text "Ann Lee", a last-name part would be offset 4 and length 3, covering characters 4
 * to 6.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One part of a structured name: the range [offset, offset + length) of the name's text and
 * which part (first, last, ...) it is.
 */
@JsonSerialize(using = ContactGraphQLModels_ContactNameModel_PartsModelSerializer.class)
@JsonDeserialize(using = ContactGraphQLModels_ContactNameModel_PartsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$ContactNameModel$PartsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ContactGraphQLModels$ContactNameModel$PartsModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$ContactNameModel$PartsModel>() {
    @Override
    public ContactGraphQLModels$ContactNameModel$PartsModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$ContactNameModel$PartsModel(parcel);
    }

    @Override
    public ContactGraphQLModels$ContactNameModel$PartsModel[] newArray(int size) {
      return new ContactGraphQLModels$ContactNameModel$PartsModel[size];
    }
  };
  @JsonProperty("offset")
  int offset;
  @JsonProperty("length")
  int length;
  @JsonProperty("part")
  @Nullable
  GraphQLStructuredNamePart part;

  public ContactGraphQLModels$ContactNameModel$PartsModel() {
  }

  public int getOffset() {
    return offset;
  }

  public int getLength() {
    return length;
  }

  @Nullable
  public GraphQLStructuredNamePart getPart() {
    return part;
  }

  /**
   * Reads offset, length and part in the order writeToParcel writes them. The two ints carry no
   * markers, so a swapped order would go unnoticed and silently exchange them.
   */
  protected ContactGraphQLModels$ContactNameModel$PartsModel(Parcel parcel) {
    this.offset = parcel.readInt();
    this.length = parcel.readInt();
    this.part = (GraphQLStructuredNamePart) parcel.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The part goes through writeSerializable, which records null with a marker, so a missing part
   * reads back as null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(offset);
    parcel.writeInt(length);
    parcel.writeSerializable(part);
  }

  /**
   * Shallow copy. The fields are two ints and an enum constant, so the copy holds nothing the
   * original can change under it.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Hands back the deserializer's shared static field map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_ContactNameModel_PartsModelDeserializer.jsonFieldMap;
  }

  /**
   * Offset and length go to visitIntField and part to visitEnumField, each with its JSON key and
   * Java name. afterVisitModel runs even when visitModel declines the fields.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("offset", "offset", offset, this);
      visitor.visitIntField("length", "length", length, this);
      visitor.visitEnumField("part", "part", part, this);
    }
    visitor.afterVisitModel(this);
  }
}
