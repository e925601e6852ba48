/*
 * Holds a thread's read receipts as a list of ReceiptInfoModel entries. The list enters through a
 * Builder, JSON, a Parcel or a flat buffer, and it is written out by the matching serializer,
 * writeToParcel or toFlatBuffer. Only the list itself is stored. getNodes gives callers an empty
 * list in place of null, and accept forwards a visitor to each receipt.
 */
package com.facebook.orca.graphql;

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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel implements Flattenable, ThreadQueriesInterfaces$ThreadInfo$ReadReceipts, Cloneable {

    /**
     * Rebuilds instances through the private Parcel constructor; newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel>() {
        @Override
        public ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel(parcel);
        }

        @Override
        public ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel[size];
        }
    };
    public int mutableFlags = 0;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<ThreadQueriesModels$ReceiptInfoModel> nodes;

    public ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel$Builder());
    }

    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ReceiptInfoModel> getNodes() {
        // When the field is null, an empty immutable list is returned instead, so a loop over the
        // receipts needs no guard.
        return nodes == null ? ImmutableList.of() : nodes;
    }

    private ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel(Parcel parcel) {
        // The ReceiptInfoModel class loader lets readArrayList recreate the entries that
        // writeToParcel wrote with writeList.
        nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$ReceiptInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The list is the one value in the Parcel, so adding a field means changing this method
        // and the Parcel constructor together.
        parcel.writeList(nodes);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, so both objects share one immutable receipt list.
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new AssertionError("Cloning not supported.");
        }
    }

    private ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel$Builder builder) {
        // A Builder with no list yields an empty list rather than null.
        if (builder.nodes == null) {
            nodes = ImmutableList.of();
        }
        else {
            nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model; each sibling model returns a different number.
        return 577;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Receipts are passed to the visitor one by one only if it accepts this model first; a
        // null list is skipped without error.
        if (visitor.visitModel(this) && nodes != null) {
            for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder builder) {
        // The receipt list is written before startObject, then referenced from slot 0 of a
        // one-slot table; loadFromFlatBuffer reads slot 0 with ReceiptInfoModel as the element
        // type.
        int nodesOffset = builder.createFlattenableList(nodes);
        builder.startObject(1);
        builder.addReference(0, nodesOffset);
        return builder.endObject();
    }

    public final void loadFromFlatBuffer(MutableFlatBuffer buffer, int offset) {
        nodes = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(offset, 0, ThreadQueriesModels$ReceiptInfoModel.class));
    }
}
