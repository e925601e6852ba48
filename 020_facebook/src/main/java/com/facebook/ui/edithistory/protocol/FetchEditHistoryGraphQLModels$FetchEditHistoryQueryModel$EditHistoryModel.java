/*
 * Holds an edit history connection: a count and a list of edit-action models. It is built from a
 * builder or a Parcel and written back to a Parcel as the count followed by the list. A visitor
 * visits this model first, then each node in list order. Callers of getNodes never get null,
 * because a missing list comes back as an empty immutable list.
 */
package com.facebook.ui.edithistory.protocol;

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

/**
 * Connection holding the edit actions of an edit history.
 */
@JsonDeserialize(using = FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModel_EditHistoryModelDeserializer.class)
@JsonSerialize(using = FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModel_EditHistoryModelSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel implements FetchEditHistoryGraphQLInterfaces$FetchEditHistoryQuery$EditHistory, Cloneable {
  public static final Parcelable.Creator<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel> CREATOR = new Parcelable.Creator<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel>() {
    public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel createFromParcel(Parcel parcel) {
      return new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel(parcel);
    }

    public FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel[] newArray(int size) {
      return new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel[size];
    }
  };
  public int cachedHashCode = 0;

  /**
   * The count is stored as given and is not tied to the list; for example, a count of 5 with two
   * nodes is kept as is.
   */
  @JsonProperty("count")
  final int count;

  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchEditHistoryGraphQLModels$EditActionFragmentModel> nodes;

  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel() {
    this(new FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel$Builder());
  }

  /**
   * A null list is replaced by an empty ImmutableList here, so callers can iterate without a null
   * check.
   */
  @Nonnull
  public ImmutableList<FetchEditHistoryGraphQLModels$EditActionFragmentModel> getNodes() {
    return this.nodes == null ? ImmutableList.of() : this.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModel_EditHistoryModelDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.EditHistoryConnection;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The count goes first and the list second, and the Parcel constructor reads them back in that
   * same order.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
    parcel.writeList(this.nodes);
  }

  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel(Parcel source) {
    this.count = source.readInt();
    // The element class loader lets the Parcel resolve the nested EditActionFragmentModel entries,
    // and the result is turned into the ImmutableList type the field needs.
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(FetchEditHistoryGraphQLModels$EditActionFragmentModel.class.getClassLoader()));
  }

  /**
   * A null list in the builder becomes ImmutableList.of(), so every instance made from a builder
   * holds a non-null list.
   */
  private FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel$EditHistoryModel$Builder builder) {
    this.count = builder.count;
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The children are visited only when visitModel returns true. Each node is cast to
    // GraphQLVisitableModel and visited in list order, so a list of three actions gets three
    // visits before afterVisitModel.
    if (visitor.visitModel(this) && this.nodes != null) {
      Iterator it = this.nodes.iterator();
      while (it.hasNext()) {
        ((GraphQLVisitableModel) it.next()).accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Same erased-cast trick as elsewhere: the throwable escapes unchanged, and the return type
    // exists only for the throw at the call site.
    throw (T) thrown;
  }
}
