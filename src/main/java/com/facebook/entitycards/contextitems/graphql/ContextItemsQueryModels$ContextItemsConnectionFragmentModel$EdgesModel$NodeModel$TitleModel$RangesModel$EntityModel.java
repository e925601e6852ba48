/*
 * Holds the entity that one title range points at: its GraphQL object type and a url string.
 * RangesModel carries one of these as its entity field, so it is parcelled and visited together
 * with that range. In Parcel form the type goes first, as a nested Parcelable, and the url second;
 * the Parcel constructor reads them back in that order. The getters return the fields unchanged,
 * and accept gives the visitor the type and the url.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The named serializer and deserializer, not Jackson's default field mapping, decide how
 * "__type__" and "url" map onto the two fields.
 */
@JsonSerialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelSerializer.class)
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Used by Android to rebuild an entity from a Parcel; createFromParcel calls the protected
   * constructor, and newArray only sizes an array.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel[size];
    }
  };
  /**
   * Stays null unless assigned; the Parcel methods below carry a null type through as null.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("url")
  @Nullable
  String url;

  /**
   * Leaves both fields null.
   */
  public ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  /**
   * readParcelable needs the class loader of GraphQLObjectType to find that type's CREATOR; it
   * returns null when writeParcelable wrote a null. The url must be read after the type because
   * that is the order in which writeToParcel writes them.
   */
  protected ContextItemsQueryModels$ContextItemsConnectionFragmentModel$EdgesModel$NodeModel$TitleModel$RangesModel$EntityModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.url = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable writes the class name and then the object's own data, or a null marker when
    // graphqlObjectType is null, and that marker is what lets readParcelable return null.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(url);
  }

  /**
   * Shallow copy: the clone shares the same type object and url string.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map from the deserializer class.
    return ContextItemsQueryModels_ContextItemsConnectionFragmentModel_EdgesModel_NodeModel_TitleModel_RangesModel_EntityModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The type goes through visitObjectTypeField and the url through visitStringField, but only
    // when visitModel returns true; afterVisitModel is called in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("url", "url", url, this);
    }
    visitor.afterVisitModel(this);
  }
}
