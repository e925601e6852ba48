/*
 * Holds the ordered list of option edges for a suggest-edits field and moves it through Parcels,
 * JSON and visitor walks. The builder constructor replaces a null list with an empty
 * ImmutableList. The Parcel constructor instead reads an ArrayList and converts it with
 * ImmutableListHelper. writeToParcel writes the list with writeList, so each edge is parceled
 * through its own writeToParcel. accept visits this connection, then each edge in list order, and
 * each edge goes on to its node.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsFieldModel_OptionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsFieldModel$OptionsModel implements Cloneable, SuggestEditsInterfaces$SuggestEditsField$Options {
  /**
   * An ImmutableList, so neither this model nor a shallow clone of it can change its contents.
   */
  @JsonProperty("edges")
  @Nullable
  final ImmutableList<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel> edges;

  private SuggestEditsModels$SuggestEditsFieldModel$OptionsModel() {
    this(new SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$Builder());
  }

  private SuggestEditsModels$SuggestEditsFieldModel$OptionsModel(Parcel parcel) {
    // readArrayList resolves each element's CREATOR with the EdgesModel class loader and returns a
    // mutable list, which the next line turns immutable.
    ArrayList<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel> edgesTmp = parcel.readArrayList(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel.class.getClassLoader());
    edges = ImmutableListHelper.toImmutableList(edgesTmp);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the size and then each edge in order; it must stay paired with
    // readArrayList in the Parcel constructor.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> CREATOR =
      new Parcelable.Creator<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel>() {
        @Override
        public SuggestEditsModels$SuggestEditsFieldModel$OptionsModel createFromParcel(Parcel parcel) {
          return new SuggestEditsModels$SuggestEditsFieldModel$OptionsModel(parcel);
        }

        @Override
        public SuggestEditsModels$SuggestEditsFieldModel$OptionsModel[] newArray(int size) {
          return new SuggestEditsModels$SuggestEditsFieldModel$OptionsModel[size];
        }
      };

  public int flags = 0;

  private SuggestEditsModels$SuggestEditsFieldModel$OptionsModel(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$Builder builder) {
    // A null from the builder becomes ImmutableList.of(), so this path never leaves edges null;
    // for example, a builder with no edges set yields a list of size 0.
    if (builder.edges == null) {
      this.edges = ImmutableList.of();
    } else {
      this.edges = builder.edges;
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.SuggestEditsFieldOptionsConnection;
  }

  /**
   * Visits this model, then each edge if the visitor asks to descend.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Still guarded here because the Parcel constructor sets edges from ImmutableListHelper
      // rather than through the builder's null check.
      if (this.edges != null) {
        // Edges are visited in list order, and each finishes its own visit, node descent and
        // after-visit before the next edge starts.
        for (SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel iter : this.edges) {
          ((GraphQLVisitableModel) iter).accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without it having to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast only satisfies the compiler; at runtime the same throwable object is
    // thrown.
    throw (T) thrown;
  }
}
