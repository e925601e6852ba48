/*
 * Root of the draft posts query answer: the GraphQL type of the object and its admin info. The
 * tree runs from here through the admin info to the draft posts connection and its edges. Each
 * level is parcelled, cloned and visited the same way, so writing this root to a Parcel also
 * writes the whole nested tree.
 */
package com.facebook.pages.common.protocol.graphql;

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

@JsonSerialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelSerializer.class)
@JsonDeserialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel implements FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery, Cloneable {
  public static final Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> CREATOR = new Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel>() {
    @Override
    public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel createFromParcel(Parcel parcel) {
      return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel(parcel);
    }

    @Override
    public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel[] newArray(int size) {
      return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel[size];
    }
  };
  /**
   * Filled from the __type__ key, which names the GraphQL object type of the answer; it may be
   * null.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("admin_info")
  @Nullable
  FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel adminInfo;

  public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel getAdminInfo() {
    return adminInfo;
  }

  protected FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel(Parcel parcel) {
    // Reads the type first and then the admin info, the same order that writeToParcel uses. Each
    // class loader lets the Parcel find that class's CREATOR.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.adminInfo = (FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel) parcel.readParcelable(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    // writeParcelable on adminInfo also writes its connection and edges, so this one call carries
    // the nested tree.
    parcel.writeParcelable(adminInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the nested models are shared with the original, not copied.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map held by the deserializer class, which all instances share.
    return FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The type goes through visitObjectTypeField rather than visitModelField because it is a
      // GraphQLObjectType, not a nested model. Both calls run only when visitModel returns true.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("admin_info", "adminInfo", adminInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
