/*
 * Admin info part of the draft posts query answer, holding only the all_draft_posts connection.
 * Its JSON goes through the serializer classes its annotations name. It passes through a Parcel by
 * writeToParcel and the Parcel constructor that CREATOR calls, and a model visitor walks it
 * through accept.
 */
package com.facebook.pages.common.protocol.graphql;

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

@JsonSerialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelSerializer.class)
@JsonDeserialize(using = FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel implements FetchDraftPostsGraphQLInterfaces$FetchDraftPostsQuery$AdminInfo, Cloneable {
  public static final Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel> CREATOR = new Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel>() {
    @Override
    public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel createFromParcel(Parcel parcel) {
      return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel(parcel);
    }

    @Override
    public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel[] newArray(int size) {
      return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel[size];
    }
  };
  /**
   * May be null, so callers of getAllDraftPosts must check it before reading the count or the
   * edges.
   */
  @JsonProperty("all_draft_posts")
  @Nullable
  FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel allDraftPosts;

  public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel() {
  }

  @Nullable
  public FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel getAllDraftPosts() {
    return allDraftPosts;
  }

  protected FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel(Parcel parcel) {
    // Reads the one value that writeToParcel writes. The connection's class loader lets the Parcel
    // find its CREATOR, and a null that was written comes back null.
    this.allDraftPosts = (FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel) parcel.readParcelable(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(allDraftPosts, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone points to the same connection object as the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // This field map is held by the deserializer class and shared by every instance.
    return FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModelField gets the JSON name all_draft_posts and the Java name allDraftPosts. It runs
    // only when visitModel returns true, while afterVisitModel always runs.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("all_draft_posts", "allDraftPosts", allDraftPosts, this);
    }
    visitor.afterVisitModel(this);
  }
}
