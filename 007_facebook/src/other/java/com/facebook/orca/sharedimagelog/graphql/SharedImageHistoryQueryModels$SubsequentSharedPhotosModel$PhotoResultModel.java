/*
 * Holds one page of results: a page-info model and a list of PhotoNodeInfoModel entries. It
 * converts between Jackson JSON, an Android Parcel, a flat buffer table and a builder. The list is
 * written and read as a whole and rebuilt as an ImmutableList through ImmutableListHelper on both
 * read paths. getNodes gives callers a non-null list, whichever path built the model. Visitor
 * traversal reaches the page info and then each node in list order.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel implements Flattenable, SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos$PhotoResult, Cloneable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel> CREATOR = new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$1();
    public int flags = 0;
    /**
     * Only the builder constructor replaces a null list with an empty one. getNodes covers the
     * other paths.
     */
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<SharedImageHistoryQueryModels$PhotoNodeInfoModel> nodes;
    @JsonProperty("page_info")
    @Nullable
    CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

    @Nullable
    public final CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
        return this.pageInfo;
    }

    @Nonnull
    public final ImmutableList<SharedImageHistoryQueryModels$PhotoNodeInfoModel> getNodes() {
        // A null list is returned as ImmutableList.of(), so callers can iterate the result without
        // a null check.
        if (this.nodes == null) {
            return ImmutableList.of();
        }
        return this.nodes;
    }

    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel() {
        this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$Builder());
    }

    /**
     * Package-private entry point for the creator class. The byte value only picks this overload.
     */
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(Parcel p, byte unused) {
        this(p);
    }

    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(Parcel p) {
        // Page info comes first because writeToParcel writes it first.
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) p.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
        // readArrayList pairs with writeList. The PhotoNodeInfoModel class loader lets each
        // element's CREATOR be found, and ImmutableListHelper turns the resulting ArrayList into
        // an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(p.readArrayList(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pageInfo, flags);
        // writeList stores the size and then each element through Parcel's generic value writer.
        // Each PhotoNodeInfoModel is therefore stored as a Parcelable together with its class
        // name.
        dest.writeList(this.nodes);
    }

    @Override
    public final Object clone() {
        // Shallow copy. The clone shares the same page-info model and the same immutable list.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$Builder builder) {
        this.pageInfo = builder.pageInfo;
        // Replacing null with the empty list here means a model built from a builder always has a
        // list. For example, a builder with only pageInfo set yields a model whose nodes is empty,
        // not null.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
            return;
        }
        this.nodes = builder.nodes;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Every instance returns the same static map held by the generated deserializer.
        return SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer.fieldMap;
    }

    public final int getGraphQLType() {
        return 566;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        // A false return from visit skips all children. Otherwise page info is visited first, then
        // each node in list order, and each node passes the visitor on to its own children. For
        // example, a page with two nodes visits this model, then page info, then node 0's subtree,
        // then node 1's subtree.
        if (modelVisitor.visit(this)) {
            if (this.pageInfo != null) {
                this.pageInfo.accept(modelVisitor);
            }
            if (this.nodes != null) {
                Iterator iterator = this.nodes.iterator();
                while (iterator.hasNext()) {
                    GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) iterator.next();
                    graphQLVisitableModel.acceptVisitor(modelVisitor);
                }
            }
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The page-info table and the whole node list are built before startObject(2), so this
        // table only stores their two offsets.
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        int nodesOffset = flatBufferBuilder.createFlattenableList(this.nodes);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, pageInfoOffset);
        flatBufferBuilder.addReference(1, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        // Slot numbers mirror toFlatBuffer: 0 for page info, 1 for the node list.
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) flatBuffer.getFlattenable(__offset, 0, CommonGraphQL2Models$DefaultPageInfoFieldsModel.class);
        // getFlattenableList builds PhotoNodeInfoModel entries from slot 1, and
        // ImmutableListHelper turns them into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(__offset, 1, SharedImageHistoryQueryModels$PhotoNodeInfoModel.class));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
