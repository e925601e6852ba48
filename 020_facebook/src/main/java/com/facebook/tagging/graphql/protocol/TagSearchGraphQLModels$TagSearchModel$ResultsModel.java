/*
 * Holds the list of profiles returned by a tag search. As with the suggestions connection, the
 * builder constructor and getNodes both turn a missing list into an empty one. Parcels carry the
 * list through writeList and readArrayList, and accept visits each profile in list order when the
 * visitor allows descent.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = TagSearchGraphQLModels_TagSearchModel_ResultsModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_TagSearchModel_ResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$TagSearchModel$ResultsModel
    implements TagSearchGraphQLInterfaces$TagSearch$Results, Cloneable {
  /**
   * Creator used by Android to restore results; createFromParcel calls the private Parcel
   * constructor and newArray allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$TagSearchModel$ResultsModel> CREATOR = new Parcelable.Creator<TagSearchGraphQLModels$TagSearchModel$ResultsModel>() {
    public final TagSearchGraphQLModels$TagSearchModel$ResultsModel createFromParcel(Parcel parcel) {
      return new TagSearchGraphQLModels$TagSearchModel$ResultsModel(parcel);
    }

    public final TagSearchGraphQLModels$TagSearchModel$ResultsModel[] newArray(int size) {
      return new TagSearchGraphQLModels$TagSearchModel$ResultsModel[size];
    }
  };
  /**
   * Not written to the parcel, so a restored instance has 0.
   */
  public int flags = 0;
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<TagSearchGraphQLModels$FBTagSearchProfileModel> nodes;

  /**
   * Goes through the builder constructor, so a new builder with no list still yields an empty
   * list.
   */
  private TagSearchGraphQLModels$TagSearchModel$ResultsModel() {
    this(new TagSearchGraphQLModels$TagSearchModel$ResultsModel$Builder());
  }

  @Nonnull
  public ImmutableList<TagSearchGraphQLModels$FBTagSearchProfileModel> getNodes() {
    // Example: with nodes null this returns ImmutableList.of(); with a list of three profiles it
    // returns that same list.
    return this.nodes == null ? ImmutableList.of() : this.nodes;
  }

  private TagSearchGraphQLModels$TagSearchModel$ResultsModel(Parcel parcel) {
    // The profile class's loader lets each element's creator be found; the rebuilt list is
    // converted to an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(TagSearchGraphQLModels$FBTagSearchProfileModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    // No file descriptors in this parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes each profile in list order; the Parcel constructor reads them back in that same
    // order.
    parcel.writeList(this.nodes);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy sharing the same immutable list and profile objects.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$TagSearchModel$ResultsModel(TagSearchGraphQLModels$TagSearchModel$ResultsModel$Builder builder) {
    // A builder with null nodes yields an empty list here, never null.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Static field map owned by the deserializer.
    return TagSearchGraphQLModels_TagSearchModel_ResultsModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Every instance reports TagSearchResultsConnection.
    return GraphQLObjectType.ObjectType.TagSearchResultsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Descends only if visitModel returns true and nodes is non-null; each profile and its
    // children are walked before the next profile.
    if (visitor.visitModel(this) && this.nodes != null) {
      for (Iterator iterator = this.nodes.iterator(); iterator.hasNext();) {
        // Raw iterator elements are cast before accept; an element of another type would throw
        // ClassCastException.
        GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
        model.accept(visitor);
      }
    }
    // Runs last, whether or not the profiles were visited.
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The caught throwable is rethrown through an erased cast.
    throw (T) thrown;
  }
}
