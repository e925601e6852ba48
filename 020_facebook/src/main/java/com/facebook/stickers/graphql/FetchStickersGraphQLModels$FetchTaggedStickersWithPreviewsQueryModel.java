/*
 * Holds the root result of the tagged-stickers-with-previews GraphQL query: a GraphQL object type
 * tag plus the nested connection whose nodes carry preview images. Instances come from a Builder,
 * from JSON through the annotated deserializer, or from a Parcel via CREATOR, with writeToParcel
 * writing the same order the Parcel constructor reads. accept begins the visitor walk that runs
 * through the connection into each sticker node.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel implements FetchStickersGraphQLInterfaces$FetchTaggedStickersWithPreviewsQuery, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel> CREATOR = new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$1();
    public int cachedHashCode = 0;
    /**
     * Only stored, parcelled and serialized; accept does not visit it.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("tagged_stickers")
    @Nullable
    final FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel taggedStickers;

    private FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel() {
        // Delegates to a fresh Builder, so both fields take whatever the Builder holds by default.
        this(new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.taggedStickers = builder.taggedStickers;
    }

    /**
     * Type first, connection second, matching writeToParcel; changing the order on one side alone
     * would cast the wrong object.
     */
    FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.taggedStickers = (FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeParcelable(this.graphqlObjectType, i);
        out.writeParcelable(this.taggedStickers, i);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone gives a shallow copy that shares the nested connection model.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchTaggedStickersWithPreviewsQueryModelDeserializer.fieldsByKey;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // The root always reports Node, whatever value graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Descent into the connection depends on visitModel's result, but afterVisitModel runs in
        // every case, including when taggedStickers is null.
        if (modelVisitor.visitModel(this) && this.taggedStickers != null) {
            this.taggedStickers.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the RuntimeException return
        // type only lets clone write throw rethrow(...).
        throw (T) thrown;
    }
}
