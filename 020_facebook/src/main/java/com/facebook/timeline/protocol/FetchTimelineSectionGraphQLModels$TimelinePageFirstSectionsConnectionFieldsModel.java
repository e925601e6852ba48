/*
 * Holds the list of timeline sections in a sections connection as an immutable value. Instances
 * come from a Builder, from Jackson through the named deserializer, or from an Android Parcel. The
 * Builder path turns a null list into an empty ImmutableList. The Parcel path writes and reads
 * each section through that section's own Parcelable code. accept walks the visitor through the
 * sections in list order, and each section then walks its own units.
 */
package com.facebook.timeline.protocol;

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

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelinePageFirstSectionsConnectionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelinePageFirstSectionsConnectionFieldsModelSerializer.class)
public final class FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelinePageFirstSectionsConnectionFields,
    Cloneable {
  /**
   * Android reads this static field to rebuild instances; createFromParcel uses the private Parcel
   * constructor, which expects exactly the list that writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel[size];
    }
  };
  public int cachedHashCode = 0;
  /**
   * Sections from the nodes JSON key, kept in the order received; an instance built through the
   * Builder never holds null here.
   */
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel> nodes;

  /**
   * Delegates to the Builder constructor, so nodes gets the same empty-list default when the fresh
   * Builder has no list.
   */
  private FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel() {
    this(new FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel$Builder());
  }

  private FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel(Parcel parcel) {
    // readArrayList uses the section model's class loader to find each element's class; the
    // resulting ArrayList is then turned into an ImmutableList by ImmutableListHelper.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeList records the size and then each element, and the Parcel constructor reads back
    // exactly this one list, so nothing may be written before or after it without changing both
    // sides.
    out.writeList(this.nodes);
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy shares the same nodes list, which ImmutableList keeps from being changed
      // through either object.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, one object shared by every instance.
    return FetchTimelineSectionGraphQLModels_TimelinePageFirstSectionsConnectionFieldsModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed constant for the connection, independent of how many nodes it holds.
    return GraphQLObjectType.ObjectType.TimelineSectionsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, every section is skipped, but afterVisitModel below still runs.
    if (visitor.visitModel(this) && this.nodes != null) {
      Iterator iterator = this.nodes.iterator();

      while (iterator.hasNext()) {
        // Each element is cast to GraphQLVisitableModel before it is visited, so an element that
        // does not implement it would end the walk with a ClassCastException.
        GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) iterator.next();
        graphQLVisitableModel.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  private FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel$Builder builder) {
    // Example: a Builder whose nodes is null yields nodes = ImmutableList.of(), so accept loops
    // zero times and writeToParcel writes an empty list.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
