/*
 * Wraps the nested DarkIconModel found under the JSON key dark_icon of a typeahead search result's
 * group icon. JSON goes through the annotated serializer and deserializer, a Parcel through
 * CREATOR, writeToParcel and the Parcel constructor, and a visitor walk through accept. The Parcel
 * side writes and reads the one child Parcelable in matching order. accept gives the child to the
 * visitor as a model field and does not walk into it.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModelSerializer.class)
@JsonDeserialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel implements FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node$GroupIcon, Cloneable {
  /**
   * Android rebuilds the model through this public static field, and createFromParcel passes the
   * parcel to the protected constructor.
   */
  public static final Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel> CREATOR = new Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel>() {
    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel createFromParcel(Parcel parcel) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel(parcel);
    }

    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel[] newArray(int size) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel[size];
    }
  };
  /**
   * Package-private so the JSON code in this package can reach it; holds the whole nested model,
   * not just its uri.
   */
  @JsonProperty("dark_icon")
  @Nullable
  FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel darkIcon;

  /**
   * Leaves darkIcon null.
   */
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel() {
  }

  @Override
  @Nullable
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel getDarkIcon() {
    return darkIcon;
  }

  protected FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel(Parcel parcel) {
    // readParcelable reads the class name that writeParcelable stored and resolves it with the
    // DarkIconModel class loader; a null child comes back as null.
    this.darkIcon = (FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel) parcel.readParcelable(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // flags pass through to the child, which writes its own uri inside this parcel.
    parcel.writeParcelable(darkIcon, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow: the clone points at the same DarkIconModel, so setting that child's uri through one
    // model shows through the other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field table, which all instances share.
    return FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // darkIcon is reported through visitModelField only if visitModel returns true.
    // afterVisitModel is called either way.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("dark_icon", "darkIcon", darkIcon, this);
    }
    visitor.afterVisitModel(this);
  }
}
