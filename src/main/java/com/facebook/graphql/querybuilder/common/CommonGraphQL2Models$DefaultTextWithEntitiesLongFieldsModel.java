/*
 * Text model that carries entity ranges. It is loaded from JSON, moved through Android parcels and
 * walked by GraphQL visitors. The range models are held in an ImmutableList. Parceling writes the
 * text and then the list, and the Parcel constructor reads both back in that order, using the
 * range model's class loader. getRanges returns the concrete range list type, which narrows the
 * wildcard type declared in the interface.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A text with the spans of it that name entities.
 */
@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel implements CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this public static CREATOR field; the creator is a named class rather than an
   * anonymous one.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel> CREATOR = new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$1();
  @JsonProperty("text")
  @Nullable
  String text;
  /**
   * Held as the concrete range model type so that getRanges can return it as a covariant override.
   */
  @JsonProperty("ranges")
  @Nullable
  ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> ranges;

  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel() {
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  @Override
  @Nullable
  public ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> getRanges() {
    return ranges;
  }

  protected CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel(Parcel parcel) {
    this.text = parcel.readString();
    // The class loader lets readArrayList rebuild each range model that writeList stored together
    // with its class name.
    this.ranges = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
    // Written after the text, because the constructor reads the list second.
    parcel.writeList(ranges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the text and the same ranges list as the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static jsonFields map, shared by every instance.
    return CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
      // The whole ranges list is handed to the visitor, as the name model does with its parts.
      visitor.visitListField("ranges", "ranges", ranges, this);
    }
    visitor.afterVisitModel(this);
  }
}
