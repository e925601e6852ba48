/*
 * Immutable connection of info-review items: an ordered list of edges, each wrapping one item,
 * plus an optional overflow link. It is built from JSON by the annotated Jackson deserializer,
 * from a Parcel, or from a builder. Both getEdges and the builder constructor replace a null list
 * with an empty one, so callers of getEdges never see null. accept walks every edge in list order
 * and then the overflow link, so a visitor reaches each item through its edge.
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

@JsonDeserialize(using = TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModelDeserializer.class)
@JsonSerialize(using = TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel implements TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery$InfoReviewItems, Cloneable {
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel> edges;

    @JsonProperty("overflow_link")
    @Nullable
    final TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel overflowLink;
    public int cachedHashCode = 0;

    /**
     * Android's factory for rebuilding the connection; createFromParcel delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel> CREATOR = new Parcelable.Creator() {
        public final TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel createFromParcel(Parcel p) {
            return new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel(p);
        }

        public final TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel[] newArray(int size) {
            return new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel[size];
        }
    };

    /**
     * Interface-typed view of the overflow link; it is the same object getOverflowLink2 returns,
     * possibly null.
     */
    @Override
    public final TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink getOverflowLink() {
        return getOverflowLink2();
    }

    /**
     * Delegates to the builder constructor with a fresh builder, whose edge list starts null and
     * therefore becomes an empty list.
     */
    private TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel() {
        this(new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$Builder());
    }

    /**
     * Returns an empty list when edges is null, for example edges null gives size 0, so callers
     * can iterate without a null check.
     */
    @Override
    @Nonnull
    public final ImmutableList<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel> getEdges() {
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    @Nullable
    public final TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel getOverflowLink2() {
        return this.overflowLink;
    }

    /**
     * readArrayList rebuilds each edge through its CREATOR using the edge class's loader, and the
     * result is converted to an immutable list. The edges must be read before the overflow link
     * because writeToParcel writes them first.
     */
    private TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel(Parcel p) {
        this.edges = ImmutableListHelper.toImmutableList(p.readArrayList(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel.class.getClassLoader()));
        this.overflowLink = (TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel) p.readParcelable(TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * writeList writes the list's size and then each edge as a Parcelable value, in order, so the
     * edge order survives the round trip.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.edges);
        parcel.writeParcelable(this.overflowLink, flags);
    }

    /**
     * Object.clone copies the references, so the clone shares the same immutable edge list and
     * overflow link.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Substitutes an empty list for a null builder list, so a model built here always holds a
     * non-null edges field; for example an unset builder yields zero edges.
     */
    private TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel(TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$Builder builder) {
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        this.overflowLink = builder.overflowLink;
    }

    /**
     * Shared static field map from the deserializer; all connection instances return the same map
     * object.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return TimelineInfoReviewGraphQLModels_TimelineInfoReviewQueryModel_InfoReviewItemsModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineInfoReviewItemsConnection;
    }

    /**
     * After visitModel returns true, each edge is visited in list order and then the overflow
     * link, skipping nulls. afterVisitModel runs whether or not the children were visited.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.edges != null) {
                Iterator it = this.edges.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(visitor);
                }
            }
            if (this.overflowLink != null) {
                this.overflowLink.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Throws the given throwable unchanged, without checked-exception wrapping.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast performs no runtime check, so the throwable is rethrown unchanged. The
        // RuntimeException return type lets clone end in a throw statement.
        throw (T) thrown;
    }
}
