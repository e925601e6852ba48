/*
 * Holds one page of timeline feed units plus its paging information as an immutable value.
 * Instances come from a Builder, from Jackson through the named deserializer, or from an Android
 * Parcel. pageInfo and nodes travel through a Parcel in that order. The Builder path replaces a
 * missing node list with an empty ImmutableList but leaves pageInfo as given. accept visits the
 * page info before the units.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLFeedUnit;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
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
@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelinePageFirstUnitsConnectionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelinePageFirstUnitsConnectionFieldsModelSerializer.class)
public final class FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel
    implements FetchTimelineSectionGraphQLInterfaces$TimelinePageFirstUnitsConnectionFields,
    Cloneable {
  /**
   * Android reads this static field to rebuild instances; createFromParcel uses the private Parcel
   * constructor, which reads pageInfo before nodes.
   */
  public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel>() {
    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel createFromParcel(
        Parcel parcel) {
      return new FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel[size];
    }
  };
  public int cachedHashCode = 0;
  /**
   * Paging data mapped from page_info; it may be null, and accept then goes straight to the nodes.
   */
  @JsonProperty("page_info")
  @Nullable
  final CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
  /**
   * Feed units from the nodes JSON key, kept in the order received; an instance built through the
   * Builder never holds null here.
   */
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<GraphQLFeedUnit> nodes;

  private FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel() {
    // Delegates to the Builder constructor, so the empty-list default for nodes also applies here.
    this(new FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel$Builder());
  }

  private FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel(Parcel parcel) {
    // Reads pageInfo first, then the unit list; each class loader lets the Parcel resolve the
    // nested classes, and a null pageInfo that was written comes back as null.
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    // The ArrayList read from the Parcel is turned into an ImmutableList by ImmutableListHelper.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFeedUnit.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Order must stay pageInfo then nodes to match the Parcel constructor; reversing it would make
    // readParcelable consume the list's data.
    out.writeParcelable(this.pageInfo, flags);
    out.writeList(this.nodes);
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy shares pageInfo and the immutable nodes list with the original.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, one object shared by every instance.
    return FetchTimelineSectionGraphQLModels_TimelinePageFirstUnitsConnectionFieldsModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed constant for this connection, independent of its contents.
    return GraphQLObjectType.ObjectType.TimelineSectionUnitsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, both pageInfo and the units are skipped; afterVisitModel
    // below still runs, so each visit is closed.
    if (visitor.visitModel(this)) {
      if (this.pageInfo != null) {
        this.pageInfo.accept(visitor);
      }
      if (this.nodes != null) {
        Iterator iterator = this.nodes.iterator();

        while (iterator.hasNext()) {
          // Each unit is cast to GraphQLVisitableModel, so every element of nodes must implement
          // it or the walk ends with a ClassCastException.
          GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) iterator.next();
          graphQLVisitableModel.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  private FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel(FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel$Builder builder) {
    // pageInfo is copied as given, null included, while nodes is defaulted below.
    this.pageInfo = builder.pageInfo;
    // Example: a Builder with pageInfo set and nodes null yields that pageInfo and an empty node
    // list, so accept visits pageInfo and then loops zero times.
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
