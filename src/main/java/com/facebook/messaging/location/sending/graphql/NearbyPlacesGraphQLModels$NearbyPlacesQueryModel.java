/*
 * Wraps one optional place results model as the top of the nearby places query result. It carries
 * that model through JSON via the annotated serializer pair, through a Parcel as a nested
 * Parcelable, and through a GraphQL visitor. The parcel constructor reads with readParcelable what
 * writeToParcel writes with writeParcelable, so the nested model's own CREATOR does the inner
 * work. JSON field lookup uses the deserializer's static table, which is shared by every instance.
 */
package com.facebook.messaging.location.sending.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Result of the nearby places query: the places found around the given point.
 */
@JsonSerialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModelSerializer.class)
@JsonDeserialize(using = NearbyPlacesGraphQLModels_NearbyPlacesQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class NearbyPlacesGraphQLModels$NearbyPlacesQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by its name. It delegates to the protected parcel constructor,
   * which reads the nested model.
   */
  public static final Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel> CREATOR = new Parcelable.Creator<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel>() {
    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel createFromParcel(Parcel parcel) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel(parcel);
    }

    @Override
    public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel[] newArray(int size) {
      return new NearbyPlacesGraphQLModels$NearbyPlacesQueryModel[size];
    }
  };
  /**
   * The JSON key is place_results, but the deserializer reflects on the Java name placeResults.
   * Both names must stay as they are for reading to work.
   */
  @JsonProperty("place_results")
  @Nullable
  NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel placeResults;

  /**
   * Leaves placeResults null until it is filled, so getPlaceResults callers must check for null.
   */
  public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel() {
  }

  @Nullable
  public NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel getPlaceResults() {
    return placeResults;
  }

  protected NearbyPlacesGraphQLModels$NearbyPlacesQueryModel(Parcel parcel) {
    // Uses the nested model's class loader so its CREATOR can be found. The cast matches the
    // single Parcelable that writeToParcel stores.
    this.placeResults = (NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel) parcel.readParcelable(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The nested model writes its own edges list through its own writeToParcel. The flags are
    // passed on unchanged.
    parcel.writeParcelable(placeResults, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow, so the clone and the original share one place results object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return NearbyPlacesGraphQLModels_NearbyPlacesQueryModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Descends into place_results only when visitModel agrees. It reports both the JSON key and
    // the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("place_results", "placeResults", placeResults, this);
    }
    visitor.afterVisitModel(this);
  }
}
