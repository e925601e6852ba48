/*
 * Holds a tray-packs connection in final fields: an optional page-info model and a list of sticker
 * pack models. It can be built from a builder, from a Parcel, or by the Jackson deserializer named
 * in its annotations. The Parcel form writes and reads page info first and then the node list, so
 * both sides must keep that order. A GraphQLModelVisitor walks it depth first: the connection,
 * then page info, then each node in list order, and afterVisitModel closes the walk.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel implements FetchStickersGraphQLInterfaces$FetchDownloadedStickerPacksQuery$StickerStore$TrayPacks, Cloneable {
    /**
     * Android finds the Parcel factory by the name CREATOR. createFromParcel hands off to the
     * private Parcel constructor, and newArray returns an array of i empty slots.
     */
    public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel createFromParcel(Parcel parcel) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel[] newArray(int i) {
            return new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel[i];
        }
    };
    public int cachedHashCode = 0;
    /**
     * May be null. The builder path copies it as is, and accept skips it when it is null.
     */
    @JsonProperty("page_info")
    @Nullable
    final FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel pageInfo;
    /**
     * A model made through the builder never holds null here, because a null builder list becomes
     * ImmutableList.of(). The Parcel path keeps whatever ImmutableListHelper returns.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchStickersGraphQLModels$StickerPackFieldsModel> nodes;

    /**
     * An empty builder yields null page info and an empty node list.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel() {
        this(new FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$Builder());
    }

    /**
     * Must mirror writeToParcel: page info first, then the list. Swapping either side would
     * misread the stream. Each read uses the element class's loader so the nested models can be
     * recreated.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel(Parcel parcel) {
        this.pageInfo = (FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel.class.getClassLoader());
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getClassLoader()));
    }

    /**
     * 0 means the flattened data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes page info with the flags i, then the nodes with writeList, which flattens each
     * element through its own Parcel support.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.pageInfo, i);
        parcel.writeList(this.nodes);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same pageInfo and list objects.
     * Because the class implements Cloneable, Object.clone does not throw
     * CloneNotSupportedException here. The catch only passes a throwable on unchecked.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies the builder's state. A null node list is swapped for the empty immutable list, so
     * code reading nodes from a built model gets a list rather than null.
     */
    private FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel(FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$Builder builder) {
        this.pageInfo = builder.pageInfo;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    /**
     * Returns the static field map of the generated deserializer, shared by every instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchStickersGraphQLModels_FetchDownloadedStickerPacksQueryModel_StickerStoreModel_TrayPacksModelDeserializer.jsonFieldMap;
    }

    /**
     * Reports PacksInTrayConnection whatever the contents.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PacksInTrayConnection;
    }

    /**
     * Children are visited only when visitModel returns true, but afterVisitModel runs either way.
     * With two nodes the order is visitModel(this), page info's walk, node 0's walk, node 1's
     * walk, then afterVisitModel(this). If visitModel returns false, only visitModel(this) and
     * afterVisitModel(this) happen.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.pageInfo != null) {
                this.pageInfo.accept(visitor);
            }
            if (this.nodes != null) {
                for (Iterator iterator = this.nodes.iterator(); iterator.hasNext();) {
                    // Each element is cast to GraphQLVisitableModel so that its own accept carries
                    // the walk into that pack.
                    GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
