/*
 * Root of the friend-tag suggestions result, holding one nullable suggestions connection. A
 * visitor walk starting here goes root, connection, each edge, each node, each picture, and calls
 * afterVisitModel on the way back out at every level. Parceling writes only the nested connection,
 * which in turn writes its own tracking string and edges.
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

@JsonDeserialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel
    implements TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery, Cloneable {
  /**
   * Creator Android uses to restore the root; createFromParcel calls the private Parcel
   * constructor and newArray allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel> CREATOR = new Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel>() {
    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel createFromParcel(Parcel parcel) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel(parcel);
    }

    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel[] newArray(int size) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel[size];
    }
  };
  /**
   * Left out of the parcel, so it is 0 after restoring.
   */
  public int flags = 0;
  @JsonProperty("suggested_with_tags")
  @Nullable
  final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel suggestedWithTags;

  /**
   * Returns the connection under its interface type via getSuggestedWithTags; same object,
   * possibly null.
   */
  @Override
  public TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags getSuggestedWithTagsInterface() {
    return getSuggestedWithTags();
  }

  /**
   * Builds from a fresh builder, so suggestedWithTags takes the builder's default.
   */
  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel() {
    this(new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$Builder());
  }

  @Nullable
  public TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel getSuggestedWithTags() {
    return this.suggestedWithTags;
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel(Parcel parcel) {
    // Loader of the connection class lets Android find its creator; a null connection written out
    // is read back as null.
    this.suggestedWithTags = (TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel) parcel.readParcelable(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Mirrors the Parcel constructor's single readParcelable; a null connection is written as a
    // null marker.
    parcel.writeParcelable(this.suggestedWithTags, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy sharing the same connection object.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$Builder builder) {
    this.suggestedWithTags = builder.suggestedWithTags;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Shared static map from the deserializer.
    return TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Reported as Viewer for every instance.
    return GraphQLObjectType.ObjectType.Viewer;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Walks into the connection only when visitModel returns true and it is non-null;
    // afterVisitModel always runs last.
    if (visitor.visitModel(this) && this.suggestedWithTags != null) {
      this.suggestedWithTags.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast rethrows the original throwable unchanged.
    throw (T) thrown;
  }
}
