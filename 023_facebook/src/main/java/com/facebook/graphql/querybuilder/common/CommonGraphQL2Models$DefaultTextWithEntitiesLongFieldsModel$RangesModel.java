/*
 * A range within a text: offset and length locate it, and entity holds the nested entity model.
 * getRangeEntity exposes that entity through the interface type, while getEntity returns the
 * concrete model. Jackson maps the JSON keys. Parcel copying uses the order offset, length,
 * entity, which is the reverse of the image range model's length, offset order, and accept visits
 * the fields in the same order.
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

@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel implements CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges, Cloneable {
  /**
   * Android uses this creator, which calls the protected Parcel constructor.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> CREATOR = new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$1();
  @JsonProperty("entity")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel entity;
  @JsonProperty("length")
  int length;
  @JsonProperty("offset")
  int offset;

  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel() {
  }

  @Override
  public CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity getRangeEntity() {
    // Delegates to getEntity, so the interface caller gets the same nested instance, or null when
    // no entity was set.
    return this.getEntity();
  }

  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel getEntity() {
    return entity;
  }

  @Override
  public int getLength() {
    return length;
  }

  @Override
  public int getOffset() {
    return offset;
  }

  protected CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel(Parcel parcel) {
    // With offset 7 and length 5, writeToParcel writes 7 and then 5, and these reads take them
    // back in that order; swapping these two lines alone would give offset 5 and length 7.
    this.offset = parcel.readInt();
    this.length = parcel.readInt();
    this.entity = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(offset);
    parcel.writeInt(length);
    // The nested entity is written last through its own writeToParcel, and a null entity reads
    // back as null.
    parcel.writeParcelable(entity, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The shallow copy shares the same entity instance with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Reports EntityAtRange as this model's object type.
    return GraphQLObjectType.ObjectType.EntityAtRange;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // offset, length and entity are visited only when visitModel returns true, but afterVisitModel
    // always runs.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("offset", "offset", offset, this);
      visitor.visitIntField("length", "length", length, this);
      visitor.visitModelField("entity", "entity", entity, this);
    }
    visitor.afterVisitModel(this);
  }
}
