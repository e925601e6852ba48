/*
 * Pairs an object type marker with the media connection of a set. It sits between the set model
 * and the connection model: set model, then this model, then the connection, then the media list.
 * writeToParcel writes the type marker and then the connection, and the Parcel constructor reads
 * them back in that same order. JSON comes through the generated serializer and deserializer in
 * the annotations. accept shows both fields to a visitor under their JSON and Java names.
 */
package com.facebook.timeline.protocol;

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

@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel implements FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetPageFields, Cloneable {
  public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel>() {
    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel(parcel);
    }

    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel[] newArray(int size) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel[size];
    }
  };
  /**
   * The JSON key "__type__" fills this field. The name reported to the visitor stays "__type__",
   * while the Java name is graphqlObjectType.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  /**
   * This is null when the response has no "media" key. getMedia returns that null unchanged, so a
   * caller going down to getNodes must check it first.
   */
  @JsonProperty("media")
  @Nullable
  FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel media;

  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Override
  @Nullable
  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel getMedia() {
    return media;
  }

  /**
   * The type marker must be read before media because writeToParcel writes it first. Each value is
   * cast to the concrete class whose loader was used to read it.
   */
  protected FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.media = (FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel) parcel.readParcelable(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Both values are nested Parcelables written with the same flags. If either write were dropped
    // or reordered, it would have to change in the constructor too.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(media, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The clone shares the same type marker and media connection objects with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel accepts this model, the visitor gets the type marker through
    // visitObjectTypeField and then the connection through visitModelField. afterVisitModel runs
    // either way.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("media", "media", media, this);
    }
    visitor.afterVisitModel(this);
  }
}
