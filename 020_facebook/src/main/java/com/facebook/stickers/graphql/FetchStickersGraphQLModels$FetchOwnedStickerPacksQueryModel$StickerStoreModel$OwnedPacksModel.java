/*
 * Models the owned sticker packs connection: a list of sticker pack nodes plus a nullable page
 * info child. The builder constructor turns a null node list into an empty one, so models built
 * that way always hold a list. Visiting goes through page info first, then each pack in list
 * order, all inside this node's own opening and closing calls. Parcelling writes page info and
 * then the list, and the Parcel constructor reads them back in that order using the element
 * classes' loaders.
 */
package com.facebook.stickers.graphql;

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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel implements FetchStickersGraphQLInterfaces$FetchOwnedStickerPacksQuery$StickerStore$OwnedPacks, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel> CREATOR;
    public int modelVersion = 0;
    /**
     * Immutable list of pack models in server order. The visitor walks it in that same order.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchStickersGraphQLModels$StickerPackFieldsModel> nodes;
    /**
     * Nullable pagination child. accept skips it when absent, and writeParcelable stores a null
     * marker.
     */
    @JsonProperty("page_info")
    @Nullable
    final FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel pageInfo;

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$Builder builder) {
        this.pageInfo = builder.pageInfo;
        // Replaces a missing builder list with an empty ImmutableList, so code built through this
        // path can iterate without a null check.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel() {
        this(new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$Builder());
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy: the clone shares the same immutable node list and page info object.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports the connection type, not a sticker pack type, since this node wraps the list.
        return GraphQLObjectType.ObjectType.OwnedStickerPacksConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // A false from visitModel skips both page info and every node, but afterVisitModel still
        // runs below.
        if (visitor.visitModel(this)) {
            // Page info is visited before the nodes. For example, with three packs the order is
            // this node, page info, pack 1, pack 2, pack 3.
            if (this.pageInfo != null) {
                this.pageInfo.accept(visitor);
            }
            if (this.nodes != null) {
                // Each element is cast to GraphQLVisitableModel so it can take the same visitor.
                Iterator iterator = this.nodes.iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, so the Parcel constructor must read page info before the list.
        dest.writeParcelable(this.pageInfo, flags);
        // writeList writes each element with its type, so the list reads back through
        // readArrayList.
        dest.writeList(this.nodes);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Static map from the deserializer, shared by all instances.
        return FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelDeserializer.jsonFieldMap;
    }

    private FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel(Parcel in) {
        this.pageInfo = (FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel) in.readParcelable(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel.class.getClassLoader());
        // Uses the pack model's class loader to rebuild the elements, then wraps the resulting
        // ArrayList as an ImmutableList through the helper.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getClassLoader()));
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, leave unchanged.
        throw (T) thrown;
    }

    static {
        // Android reads this CREATOR to unparcel connection models.
        CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel>() {
            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel createFromParcel(Parcel in) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel(in);
            }

            @Override
            public FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel[] newArray(int size) {
                return new FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel[size];
            }
        };
    }
}
