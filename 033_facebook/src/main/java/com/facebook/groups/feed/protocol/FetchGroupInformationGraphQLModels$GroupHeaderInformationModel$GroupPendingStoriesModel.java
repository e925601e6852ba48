/*
 * Models a group's pending-stories connection carrying only an int count, moved between JSON, a
 * Parcel and a builder. The parcel holds just that int, written and read at the same position. A
 * visitor sees the model once and gets afterVisitModel, since there is nothing nested.
 */
package com.facebook.groups.feed.protocol;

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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupPendingStoriesModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupPendingStoriesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel implements FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation$GroupPendingStories, Cloneable {
  public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel> CREATOR = new Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel>() {
    @Override
    public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel createFromParcel(Parcel parcel) {
      return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel(parcel);
    }

    @Override
    public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel[] newArray(int size) {
      return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel[size];
    }
  };

  /**
   * Not parcelled, so CREATOR-built copies start at 0, while clone copies it.
   */
  public int modelState = 0;

  /**
   * Unlike the reference fields in the sibling models, this is a primitive and can never be null.
   */
  @JsonProperty("count")
  final int count;

  
  /**
   * Private, so it is reached only from inside the class or by reflection; count takes a fresh
   * builder's value.
   */
  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel() {
    this(new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel$Builder());
  }

  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel(Parcel parcel) {
    // Reads the single int written by writeToParcel; the two must stay in the same order if fields
    // are added.
    this.count = parcel.readInt();
  }


  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies the int count and modelState field by field into a new instance.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  
  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel$Builder builder) {
    this.count = builder.count;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupPendingStoriesModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Reported type is the connection type, not a story type, because the model holds only the
    // count.
    return GraphQLObjectType.ObjectType.GroupPendingStoriesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both calls always run; the result of visitModel is ignored because there are no children.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Throws any throwable on without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
 }
