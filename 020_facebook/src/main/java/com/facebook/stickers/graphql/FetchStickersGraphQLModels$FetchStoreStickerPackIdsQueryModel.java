/*
 * Holds the root of the store pack-ids query. The data forms a chain: sticker_store, then
 * available_packs, then nodes, each node carrying an id and isMessengerOnly. Writing this root to
 * a Parcel writes the whole chain, because each level writes its child. Calling accept here visits
 * the root, then the store, then the connection, then each node in order, and the afterVisitModel
 * calls follow in reverse, ending with the root.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel implements FetchStickersGraphQLInterfaces$FetchStoreStickerPackIdsQuery, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel>() {
        public FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel[] newArray(int i) {
            return new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel[i];
        }
    };
    /**
     * Every constructor sets this to 0. It is public and mutable, and clone copies its current
     * value.
     */
    public int cachedHash;
    /**
     * May be null, in which case accept stops at the root and nothing below it is visited.
     */
    @JsonProperty("sticker_store")
    @Nullable
    final FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel stickerStore;

    /**
     * Hands the work to an empty Builder, so stickerStore takes the Builder's default.
     */
    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel() {
        this(new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel(Parcel parcel) {
        this.cachedHash = 0;
        // Uses StickerStoreModel's class loader, and that model then reads its own connection in
        // turn.
        this.stickerStore = (FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This one call writes the whole tree: store, connection and every node.
        parcel.writeParcelable(this.stickerStore, i);
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy; the clone shares the same stickerStore subtree.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$Builder builder) {
        this.cachedHash = 0;
        // Copies the Builder's reference as it is; a null value is kept.
        this.stickerStore = builder.stickerStore;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static jsonFields map, which every instance shares; the
        // nested models read a field named jsonFieldMap instead.
        return FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always returns Viewer.
        return GraphQLObjectType.ObjectType.Viewer;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel runs first in every case; the store is visited only when visitModel returns
        // true and the store is not null, and afterVisitModel runs after both.
        if (graphQLModelVisitor.visitModel(this) && this.stickerStore != null) {
            this.stickerStore.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
