/*
 * Wraps a sticker search result as one nullable nested results model and carries it through JSON,
 * Android parcels and GraphQL visitors. A builder or a parcel sets the single final field, and the
 * parcel constructor must read exactly what writeToParcel writes. accept descends into the results
 * only when the visitor asks to.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel implements FetchStickersGraphQLInterfaces$SearchTaggedStickersWithPreviewsQuery, Cloneable {
    /**
     * Parcel.readParcelable finds this field by name through reflection, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel> CREATOR = new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$1();
    public int cachedHash;
    @JsonProperty("sticker_results")
    @Nullable
    final FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel stickerResults;

    @Override
    public Object clone() {
        try {
            // super.clone makes a shallow copy, so the copy shares the same nested results object
            // as the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel() {
        this(new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$Builder());
    }

    FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel(Parcel parcel) {
        this.cachedHash = 0;
        // A null written by writeParcelable reads back as null, so a missing result survives the
        // round trip; the nested class's loader is used to find its creator.
        this.stickerResults = (FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel) parcel.readParcelable(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.stickerResults, i);
    }

    private FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$Builder builder) {
        this.cachedHash = 0;
        this.stickerResults = builder.stickerResults;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelDeserializer.fieldsByJsonName;
    }

    public final GraphQLObjectType.ObjectType getType() {
        return GraphQLObjectType.ObjectType.StickerSearchQuery;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only if visitModel returns true and the results exist;
        // afterVisitModel runs in every case.
        if (graphQLModelVisitor.visitModel(this) && this.stickerResults != null) {
            this.stickerResults.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast checks nothing at run time, and the RuntimeException return type lets
        // callers write throw sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
