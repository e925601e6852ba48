/*
 * Holds the list of check-in places returned in the most-visited connection of the history query.
 * The list arrives through the annotated JSON deserializer or through the Parcel constructor,
 * which reads back the one list that writeToParcel wrote. getNodes is the read path and never
 * hands out null. accept passes the same list to a visitor as a single list field.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Holds the most visited places
 */
@JsonDeserialize(using =
    PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModel_MostVisitedPlacesModelDeserializer
        .class)
@JsonSerialize(using =
    PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModel_MostVisitedPlacesModelSerializer
        .class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel
    implements PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery$MostVisitedPlaces, Cloneable {

  /**
   * Android rebuilds instances through this factory, which delegates to the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<
      PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel> CREATOR =
      new Parcelable.Creator<
          PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel>() {
        @Override
        public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel
            createFromParcel(Parcel source) {
          return new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel(
              source);
        }

        @Override
        public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel[]
            newArray(int size) {
          return new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel[
              size];
        }
   };

  /**
   * Starts as an empty list, so a default-constructed model has no null nodes.
   */
  @JsonProperty("nodes")
  @Nonnull
  ImmutableList<PlacesGraphQLModels$CheckinPlaceModel> nodes = ImmutableList.of();

  public PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel() {
  }

  protected PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel(
      Parcel source) {
    // The CheckinPlaceModel class loader lets readArrayList resolve the parcelled place elements.
    // The ArrayList that is read back is then converted to an ImmutableList.
    nodes = ImmutableListHelper.toImmutableList(
        source.readArrayList(PlacesGraphQLModels$CheckinPlaceModel.class.getClassLoader()));
  }

  @Override
  @Nonnull
  public ImmutableList<PlacesGraphQLModels$CheckinPlaceModel> getNodes() {
    // Falls back to an empty list if the field has been set to null, so callers can iterate
    // without a null check.
    return nodes == null ? ImmutableList.of() : nodes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This list is the only value written, so the Parcel constructor reads just this list.
    dest.writeList(nodes);
  }

  /**
   * Shallow copy: the clone and the original share the same list instance.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getFieldMap() {
    return PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModel_MostVisitedPlacesModelDeserializer
        .fieldMap;
  }

  /**
   * Reports a fixed connection type for this model.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.UserMostVisitedPlacesConnection;
  }

  /**
   * afterVisitModel runs even when visitModel returns false and the list is skipped.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so the throwable passes through unchanged.
    throw (T) thrown;
  }

}
