/*
 * The parsed answer to the paginated digital goods query, holding a single nullable connection
 * under the JSON key "additional_neko_ads". Jackson reads and writes it through the generated
 * serializer and deserializer named in the annotations. The same one field also travels through a
 * Parcel, and a GraphQLModelVisitor can reach it through accept.
 */
package com.facebook.feedplugins.neko.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLAdditionalNekoAdItemsConnection;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The next page of digital good items: the viewer's "additional_neko_ads" connection.
 */
@JsonSerialize(using = FetchPaginatedDigitalGoodItemsGraphQLModels_FetchPaginatedDigitalGoodItemsQueryModelSerializer.class)
@JsonDeserialize(using = FetchPaginatedDigitalGoodItemsGraphQLModels_FetchPaginatedDigitalGoodItemsQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds a Parcelable through its public static CREATOR. This one hands the parcel to
   * the protected constructor.
   */
  public static final Parcelable.Creator<FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel> CREATOR = new Parcelable.Creator<FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel>() {
    @Override
    public FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel createFromParcel(Parcel parcel) {
      return new FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel(parcel);
    }

    @Override
    public FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel[] newArray(int size) {
      return new FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel[size];
    }
  };
  /**
   * This stays null when the response leaves out the key.
   */
  @JsonProperty("additional_neko_ads")
  @Nullable
  GraphQLAdditionalNekoAdItemsConnection additionalNekoAds;

  public FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel() {
  }

  @Nullable
  public GraphQLAdditionalNekoAdItemsConnection getAdditionalItems() {
    return additionalNekoAds;
  }

  protected FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel(Parcel parcel) {
    // This reads back the only value that writeToParcel writes, so the two methods must keep the
    // same order and content. The connection class's own loader is passed so the parcel can find
    // that type.
    this.additionalNekoAds = (GraphQLAdditionalNekoAdItemsConnection) parcel.readParcelable(GraphQLAdditionalNekoAdItemsConnection.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(additionalNekoAds, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow, so a clone shares the same connection object as the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map is the deserializer's static table, shared by all instances.
    return FetchPaginatedDigitalGoodItemsGraphQLModels_FetchPaginatedDigitalGoodItemsQueryModelDeserializer.JSON_FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, the field is skipped, but afterVisitModel still runs below.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("additional_neko_ads", "additionalNekoAds", additionalNekoAds, this);
    }
    visitor.afterVisitModel(this);
  }
}
