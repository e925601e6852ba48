/*
 * Models a Group result whose only data is an optional reported-stories connection. The annotated
 * Jackson deserializer and serializer handle JSON, and Android parcels the connection as a nested
 * Parcelable. Instances come from a builder, from a Parcel, or from the private no-arg
 * constructor, which uses a fresh builder. A visit at the group goes down into the connection and
 * then into each reported story node.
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
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModelDeserializer.class)
@JsonSerialize(using = FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel
    implements FetchGroupsFeedIdsInterfaces$FetchGroupsFeedReportedPostIds, Cloneable {
  /**
   * Passes a new builder to the builder constructor, so the connection starts as that builder's
   * value.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel() {
    this(new FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$Builder());
  }

  /**
   * readParcelable loads the stored connection class through the connection's class loader; a null
   * that was written comes back as null.
   */
  FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel(final Parcel parcel) {
    groupReportedStories = (FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel) parcel.readParcelable(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel.class.getClassLoader());
  }

  /**
   * Zero: the Parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The only field written; the Parcel constructor must read fields in this order.
   */
  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    out.writeParcelable(groupReportedStories, flags);
  }

  /**
   * The static CREATOR that Android uses to rebuild this model from a Parcel.
   */
  public static final Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel> CREATOR = new FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$1();

  /**
   * Filled from the JSON key "group_reported_stories"; this field may be null.
   */
  @JsonProperty("group_reported_stories")
  @Nullable
  final FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel groupReportedStories;

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Group;
  }

  /**
   * Returns the deserializer's static fieldMap, which every instance shares.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModelDeserializer.fieldMap;
  }

  /**
   * The shallow copy shares the connection object with the original.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void accept(final GraphQLModelVisitor visitor) {
    // Goes into the connection only when visitModel returns true and the connection is non-null.
    if (visitor.visitModel(this) && groupReportedStories != null) {
      groupReportedStories.accept(visitor);
    }
    // Runs on every path, so the group's visit calls stay paired.
    visitor.afterVisitModel(this);
  }

  /**
   * A null connection is kept as null, so callers must check it before use.
   */
  private FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel(final FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$Builder builder) {
    groupReportedStories = builder.groupReportedStories;
  }

  public int cachedHash = 0;

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
