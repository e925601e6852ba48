/*
 * Represents the top of a sticker search response: one optional results model, which in turn holds
 * the sticker list. A visitor passed to accept walks down from this object into the results and
 * then into each sticker. The Parcel methods nest the results parcelable inside this one.
 * Instances are fixed after construction, whether built from a Builder, from JSON through the
 * named deserializer, or from a Parcel.
 */
package com.facebook.stickers.graphql;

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

import lombok.SneakyThrows;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchStickersGraphQLModels_SearchTaggedStickersQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_SearchTaggedStickersQueryModelSerializer.class)
public final class FetchStickersGraphQLModels$SearchTaggedStickersQueryModel implements FetchStickersGraphQLInterfaces$SearchTaggedStickersQuery, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersQueryModel> CREATOR = new FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("sticker_results")
    final FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel stickerResults;

    private FetchStickersGraphQLModels$SearchTaggedStickersQueryModel() {
        // With no builder given, stickerResults takes whatever a fresh Builder holds, possibly
        // null.
        this(new FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the deserializer.
        return FetchStickersGraphQLModels_SearchTaggedStickersQueryModelDeserializer.fieldsByJsonName;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor descends into the results only when visitModel returns true and the results
        // exist. The results model then visits its own nodes in turn.
        if (graphQLModelVisitor.visitModel(this) && this.stickerResults != null) {
            this.stickerResults.accept(graphQLModelVisitor);
        }
        // Called in every case, so a visitor that skips descent still gets its closing call.
        graphQLModelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$SearchTaggedStickersQueryModel(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$Builder builder) {
        // Unlike the results model's list, no default is substituted here, so stickerResults may
        // be null and readers must check it.
        this.stickerResults = builder.stickerResults;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The results model writes its own list inside this entry. The Parcel constructor reads
        // back this single value.
        parcel.writeParcelable(this.stickerResults, i);
    }

    FetchStickersGraphQLModels$SearchTaggedStickersQueryModel(Parcel parcel) {
        // Uses the results model's class loader so the nested parcelable and its list can be
        // recreated. A null written here reads back as null.
        this.stickerResults = (FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel) parcel.readParcelable(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel.class.getClassLoader());
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        // Shallow copy: the clone points to the same results model.
        return super.clone();
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the search query type, distinct from the connection type of its results.
        return GraphQLObjectType.ObjectType.StickerSearchQuery;
    }
}
