/*
 * Holds one nullable text and moves it between JSON, Android Parcels, a GraphQL model visitor and
 * GraphQLTextWithEntities. A model is made empty for JSON reading, from the Builder, or from a
 * Parcel. toGraphQLTextWithEntities passes the text to GraphQLHelper for the conversion. The
 * Parcel constructor reads exactly the one string that writeToParcel writes, so adding a field
 * means changing both.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A plain text field of a text with entities; it converts to GraphQLTextWithEntities.
 */
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelSerializer.class)
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel implements ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields, Cloneable {
  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel> CREATOR = new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel>() {
    @Override
    public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel createFromParcel(Parcel parcel) {
      return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel(parcel);
    }

    @Override
    public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel[] newArray(int size) {
      return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel[size];
    }
  };
  /**
   * May be null. Parcel's string methods keep a null as null through a round trip.
   */
  @JsonProperty("text")
  @Nullable
  String text;

  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel() {
  }

  /**
   * Package-private, so code outside the package builds through the Builder. It takes the
   * builder's text as it is now.
   */
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder builder) {
    this.text = builder.text;
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  /**
   * The same text as a GraphQLTextWithEntities, without ranges.
   */
  @Override
  @Nullable
  public GraphQLTextWithEntities toGraphQLTextWithEntities() {
    // Builds a new object through GraphQLHelper on every call. Whatever that helper does with a
    // null text decides what happens when text is null.
    return GraphQLHelper.createTextWithEntities(this.text);
  }

  protected ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel(Parcel parcel) {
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
    // A shallow copy that shares the same text String.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared FIELDS map rather than a copy.
    return ConvertibleGraphQLModels_ConvertibleTextWithEntitiesFieldsModelDeserializer.FIELDS;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Reports the GraphQL object type TextWithEntities for this model.
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The text is visited only when visitModel returns true, and afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
