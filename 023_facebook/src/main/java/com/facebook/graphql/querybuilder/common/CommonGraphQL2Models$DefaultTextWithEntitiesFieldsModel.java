/*
 * Holds one nullable text string and moves it three ways. Jackson binds it to the "text" JSON key
 * through the annotated serializer and deserializer. Android rebuilds it from a Parcel through
 * CREATOR and the Parcel constructor. GraphQL model visitors walk it through accept. The Parcel
 * constructor must read exactly what writeToParcel writes, which here is a single string.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel implements CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields, Cloneable {
  /**
   * Android calls this creator to rebuild an instance from a Parcel through the protected Parcel
   * constructor below.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel> CREATOR = new CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel$1();
  @JsonProperty("text")
  @Nullable
  String text;

  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel() {
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  protected CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel(Parcel parcel) {
    // Reads the one string that writeToParcel wrote, so a null text comes back as null.
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, and the only field is an immutable String.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map instead of building one, so every instance
    // reports the same map.
    return CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs either way,
    // so a visitor that skips this model still sees it end.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
