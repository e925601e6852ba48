/*
 * Holds the sticker store level of the query, whose only content is one available_packs
 * connection. It links the query root to the pack list below it. writeToParcel writes that single
 * nested Parcelable, and the Parcel constructor reads it back. The accept method forwards the
 * visitor to the connection when it is not null and visitModel returns true.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel implements FetchStickersGraphQLInterfaces$FetchStoreStickerPackIdsQuery$StickerStore, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel>() {
        public FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel(parcel);
        }

        public FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel[] newArray(int i) {
            return new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel[i];
        }
    };
    /**
     * May be null. Unlike the nodes list one level down, no constructor here replaces a null value
     * with an empty one.
     */
    @JsonProperty("available_packs")
    @Nullable
    final FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel availablePacks;
    public int cachedHash;

    /**
     * Hands the work to an empty Builder, so availablePacks takes the Builder's default.
     */
    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel() {
        this(new FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$Builder());
    }

    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel(Parcel parcel) {
        this.cachedHash = 0;
        // Uses AvailablePacksModel's class loader to rebuild the nested connection; a null written
        // by writeToParcel reads back as null.
        this.availablePacks = (FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$AvailablePacksModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writing this field makes the connection write its own nodes list as well, so the whole
        // subtree below the store goes into the parcel.
        parcel.writeParcelable(this.availablePacks, i);
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy; the clone shares the same availablePacks instance.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel$Builder builder) {
        this.cachedHash = 0;
        // Copies the Builder's reference as it is; a null value is kept.
        this.availablePacks = builder.availablePacks;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static jsonFieldMap, which every instance shares.
        return FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModel_StickerStoreModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always returns StickerStore.
        return GraphQLObjectType.ObjectType.StickerStore;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The && short-circuits after visitModel, so visitModel is always called and the null
        // check only decides whether the child is visited.
        if (graphQLModelVisitor.visitModel(this) && this.availablePacks != null) {
            this.availablePacks.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
