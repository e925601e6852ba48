/*
 * Root of a tag-search result, holding one nullable results model that in turn holds the matching
 * profiles. A visitor walk starts here and goes results, each profile, then each profile's picture
 * and social context, closing each level with afterVisitModel. Parceling writes only the nested
 * results model, which writes its own list.
 */
package com.facebook.tagging.graphql.protocol;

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

@JsonDeserialize(using = TagSearchGraphQLModels_TagSearchModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_TagSearchModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$TagSearchModel
    implements TagSearchGraphQLInterfaces$TagSearch, Cloneable {
  /**
   * Android restores the root through this creator, which delegates to the private Parcel
   * constructor; newArray allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$TagSearchModel> CREATOR = new Parcelable.Creator<TagSearchGraphQLModels$TagSearchModel>() {
    public final TagSearchGraphQLModels$TagSearchModel createFromParcel(Parcel parcel) {
      return new TagSearchGraphQLModels$TagSearchModel(parcel);
    }

    public final TagSearchGraphQLModels$TagSearchModel[] newArray(int size) {
      return new TagSearchGraphQLModels$TagSearchModel[size];
    }
  };
  /**
   * Excluded from the parcel, so it reads back as 0.
   */
  public int flags = 0;
  @JsonProperty("results")
  @Nullable
  final TagSearchGraphQLModels$TagSearchModel$ResultsModel results;

  /**
   * Uses a fresh builder, so results takes the builder's default.
   */
  private TagSearchGraphQLModels$TagSearchModel() {
    this(new TagSearchGraphQLModels$TagSearchModel$Builder());
  }

  @Nullable
  public TagSearchGraphQLModels$TagSearchModel$ResultsModel getResults() {
    return this.results;
  }

  private TagSearchGraphQLModels$TagSearchModel(Parcel parcel) {
    // Reads back the one parcelable writeToParcel writes, using the results class's loader; a null
    // written out returns null.
    this.results = (TagSearchGraphQLModels$TagSearchModel$ResultsModel) parcel.readParcelable(TagSearchGraphQLModels$TagSearchModel$ResultsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null results model is written as a null marker and restored as null.
    parcel.writeParcelable(this.results, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the same results object.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$TagSearchModel(TagSearchGraphQLModels$TagSearchModel$Builder builder) {
    this.results = builder.results;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Shared static map from the deserializer.
    return TagSearchGraphQLModels_TagSearchModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always reports TagSearchQuery.
    return GraphQLObjectType.ObjectType.TagSearchQuery;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Enters the results only when visitModel returns true and results is non-null;
    // afterVisitModel is always called last.
    if (visitor.visitModel(this) && this.results != null) {
      this.results.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast rethrows the original throwable unchanged.
    throw (T) thrown;
  }
}
