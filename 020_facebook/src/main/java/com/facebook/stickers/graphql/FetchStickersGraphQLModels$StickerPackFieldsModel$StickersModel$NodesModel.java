/*
 * Holds one nullable sticker id as an entry in a pack's sticker list, and carries it through JSON,
 * Android parcels and GraphQL visitors. It reports the same sticker type tag as the full sticker
 * model but holds only the id, with no pack or images.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel implements FetchStickersGraphQLInterfaces$StickerPackFields$Stickers$Nodes, Cloneable {
    /**
     * Android's parcel reader finds this creator by name, so it must stay public, static and
     * called CREATOR.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel> CREATOR = new FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel$1();
    public int cachedHash;
    @JsonProperty("id")
    @Nullable
    final String id;

    @Override
    public Object clone() {
        try {
            // A shallow copy: both objects hold the same id string.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel() {
        // Routes the no-argument constructor through the builder so there is a single place that
        // sets id.
        this(new FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel$Builder());
    }

    FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel(Parcel parcel) {
        this.cachedHash = 0;
        // A null id written with writeString reads back as null.
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel layout is exactly one string, matched by the parcel constructor.
        parcel.writeString(this.id);
    }

    private FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel(FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel$Builder builder) {
        this.cachedHash = 0;
        this.id = builder.id;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // All instances share this static map from the deserializer class.
        return FetchStickersGraphQLModels_StickerPackFieldsModel_StickersModel_NodesModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getType() {
        // Sticker is returned even though only the id is present, so callers switching on getType
        // cannot tell these nodes from full sticker models by tag alone.
        return GraphQLObjectType.ObjectType.Sticker;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no nested models, so whatever visitModel returns, afterVisitModel follows
        // directly.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The throwable leaves unchanged, with its own type and stack trace, not wrapped in
        // another exception.
        throw (T) thrown;
    }
}
