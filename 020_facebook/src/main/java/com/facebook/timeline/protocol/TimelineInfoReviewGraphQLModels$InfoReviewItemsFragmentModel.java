/*
 * Holds a list of info-review item edges plus an optional overflow link, and carries them through
 * JSON, Android Parcels and a visitor walk. Edges may be stored as null, but getEdges always
 * returns a list, giving an empty one in place of null. The parcel layout is edges first, then the
 * overflow link, and the Parcel constructor reads them back in that same order. The visitor walk
 * enters each edge in list order, then the overflow link, and closes with afterVisitModel.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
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

@JsonDeserialize(using = TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModelDeserializer.class)
@JsonSerialize(using = TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel implements TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment, Cloneable {
    /**
     * Android rebuilds models through createFromParcel, which delegates to the private Parcel
     * constructor; newArray returns a typed array of length i.
     */
    public static final Parcelable.Creator<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel> CREATOR = new Parcelable.Creator<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel>() {
        @Override
        public final TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel createFromParcel(Parcel parcel) {
            return new TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel(parcel);
        }

        @Override
        public final TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel[] newArray(int i) {
            return new TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel[i];
        }
    };
    @JsonProperty("overflow_link")
    @Nullable
    final TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel overflowLink;
    /**
     * The builder constructor replaces null with an empty list, and getEdges also checks for null.
     */
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel> edges;
    public int cachedHash;

    @Override
    public final TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink getOverflowLink() {
        return getOverflowLinkModel();
    }

    @Override
    @Nonnull
    public final ImmutableList<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel> getEdges() {
        // For example, a model with no edges field returns an empty list here, so callers can
        // iterate without a null check.
        if (this.edges == null) {
            return ImmutableList.of();
        }
        return this.edges;
    }

    @Nullable
    private TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel getOverflowLinkModel() {
        return this.overflowLink;
    }

    private TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel(Parcel parcel) {
        super();
        this.cachedHash = 0;
        // Edges are read first with the edge model's class loader, mirroring writeToParcel;
        // changing the order in only one of the two would misread the parcel.
        ClassLoader classLoader = TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel.class.getClassLoader();
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(classLoader));
        // The loader is switched so readParcelable can find the overflow link model's CREATOR.
        classLoader = TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel.class.getClassLoader();
        this.overflowLink = (TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel)parcel.readParcelable(classLoader);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order, edges then link, is the order the Parcel constructor expects.
        parcel.writeList(this.edges);
        parcel.writeParcelable(this.overflowLink, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The clone is shallow and shares the same edge list and overflow link objects.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Reachable from the builder class, which cannot call the private constructor.
    TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$Builder builder,
            byte b) {
        // The byte argument only gives this constructor a signature distinct from the private one;
        // its value is ignored.
        this(builder);
    }

    private TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel(TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$Builder builder) {
        super();
        this.cachedHash = 0;
        // A null builder list becomes an empty list, so a model built this way never stores null
        // edges.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        // The overflow link is copied as it is and may be null.
        this.overflowLink = builder.overflowLink;
    }

    private TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel() {
        // Builds from a fresh builder; if that builder's edges start as null, the model gets an
        // empty list.
        this(new TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by every instance.
        return TimelineInfoReviewGraphQLModels_InfoReviewItemsFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 978;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, neither the edges nor the link are visited, but
        // afterVisitModel below still runs.
        if (visitor.visitModel(this)) {
            if (this.edges != null) {
                for (Iterator iterator = this.edges.iterator(); iterator.hasNext();) {
                    // Each element is cast to GraphQLVisitableModel only so that its accept method
                    // can be called.
                    GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
            if (this.overflowLink != null) {
                this.overflowLink.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape as it is; the RuntimeException
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}
