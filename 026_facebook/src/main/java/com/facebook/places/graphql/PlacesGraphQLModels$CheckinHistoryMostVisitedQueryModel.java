/*
 * Models the result of the most-visited-places check-in history query: an object type tag and one
 * nested places connection. Instances are filled by the annotated JSON deserializer or rebuilt
 * from a Parcel. The Parcel constructor and writeToParcel keep the same field order, type tag
 * first and then the places model, which writes its own contents. accept walks the same two fields
 * for a visitor, and getMostVisitedPlacesView exposes the nested model through the query
 * interface.
 */
package com.facebook.places.graphql;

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

@JsonDeserialize(using =
    PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelDeserializer .class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel
    implements PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery, Cloneable {

  /**
   * Returns the same nested model as getMostVisitedPlaces, typed as the interface, so it is null
   * whenever no places were set.
   */
  @Override
  public PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery$MostVisitedPlaces
      getMostVisitedPlacesView() {
    return getMostVisitedPlaces();
  }

  /**
   * Android rebuilds instances through this factory, which delegates to the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel>
      CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel>() {
        @Override
        public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel createFromParcel(
            Parcel source) {
          return new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel(source);
        }

        @Override
        public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel[] newArray(int size) {
          return new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel[size];
        }
   };

  /**
   * Maps the JSON "__type__" key and stays null on a default-constructed instance.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  @JsonProperty("most_visited_places")
  @Nullable
  PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel mostVisitedPlaces;

  public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel() {
  }

  @Nullable
  public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel
      getMostVisitedPlaces() {
    return mostVisitedPlaces;
  }

  /**
   * Reads in the order writeToParcel writes, type tag then places model. readParcelable returns
   * null where null was written, so unset fields come back unset.
   */
  protected PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel(Parcel source) {
    graphqlObjectType =
        (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
    mostVisitedPlaces =
        (PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel)
            source.readParcelable(
                PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel.class
                    .getClassLoader());
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(graphqlObjectType, flags);
    dest.writeParcelable(mostVisitedPlaces, flags);
  }

  /**
   * Object.clone gives a shallow copy, so the clone shares the same type tag and places model
   * objects with the original.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the static field map of the deserializer class, the same map for every instance.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelDeserializer.fieldMap;
  }

  /**
   * Reports a fixed object type, whatever the graphqlObjectType field holds.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Actor;
  }

  /**
   * Visits the two fields only when visitModel returns true, but afterVisitModel runs either way.
   * A visitor can therefore skip the children and still see the end of this model.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("most_visited_places", "mostVisitedPlaces", mostVisitedPlaces, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast is unchecked because of erasure, so the original throwable is thrown unchanged. The
    // RuntimeException return type only lets callers write "throw rethrow$(...)".
    throw (T) thrown;
  }

}
