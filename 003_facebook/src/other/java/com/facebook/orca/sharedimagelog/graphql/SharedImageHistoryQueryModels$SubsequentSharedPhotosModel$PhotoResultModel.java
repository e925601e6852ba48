/*
 * Holds one page of shared photos: an immutable list of photo node models plus the page info that
 * goes with it. Instances come from the annotated deserializer or a builder, and the builder
 * constructor replaces a missing list with an empty one. Parcelling writes page info first and
 * then the list, and the Parcel constructor reads them back in that order, rebuilding the list as
 * an ImmutableList. Visiting covers the page info and then each node in list order.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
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

@JsonDeserialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel implements SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos$PhotoResult, Cloneable {
    /**
     * Unparcels through the private Parcel constructor; newArray only allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel>() {
        public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(source);
        }

        public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel[size];
        }
    };
    /**
     * Set to 0 by both constructors; clone copies its current value.
     */
    public int mutationFlags;
    /**
     * The builder path stores an empty list instead of null, and getNodes also maps null to empty,
     * so callers can iterate the getter's result without a null check.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<SharedImageHistoryQueryModels$PhotoNodeInfoModel> nodes;
    @JsonProperty("page_info")
    @Nullable
    final CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

    @Nullable
    public final CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
        return this.pageInfo;
    }

    @Nonnull
    public final ImmutableList<SharedImageHistoryQueryModels$PhotoNodeInfoModel> getNodes() {
        // Returning ImmutableList.of() instead of null lets callers loop or check the size
        // directly; the field itself is left unchanged.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    /**
     * Runs the builder constructor with a fresh builder, so nodes becomes empty if that builder
     * starts without a list.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel() {
        this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$Builder());
    }

    /**
     * Page info is read before the list to match writeToParcel; readArrayList uses the node
     * class's loader so each element can be rebuilt, and the result is turned back into an
     * ImmutableList.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(Parcel source) {
        this.mutationFlags = 0;
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) source.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pageInfo, flags);
        // writeList writes each node as a parcel value in list order, so the rebuilt list keeps
        // the same order.
        dest.writeList(this.nodes);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same list and page info objects with the
            // original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$Builder builder) {
        this.mutationFlags = 0;
        this.pageInfo = builder.pageInfo;
        // A null list from the builder becomes an empty ImmutableList, so this constructor leaves
        // nodes non-null.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's shared map rather than a new one for each instance.
        return SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number, the same 512 that ImageCountModel returns.
        return 512;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true: page info first if present, then
        // each node in list order, so a list of three nodes visits page info and then nodes 0, 1
        // and 2, each walking its own nested models.
        if (visitor.visitModel(this)) {
            if (this.pageInfo != null) {
                this.pageInfo.accept(visitor);
            }
            // Guards against a null list from the Parcel path, since only the builder path
            // replaces null with an empty list.
            if (this.nodes != null) {
                Iterator it = this.nodes.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(visitor);
                }
            }
        }
    }

    /**
     * Always throws; the unchecked cast lets any throwable leave without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
