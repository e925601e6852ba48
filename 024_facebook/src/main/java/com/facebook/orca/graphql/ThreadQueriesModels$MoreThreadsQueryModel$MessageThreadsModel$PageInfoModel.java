/*
 * Carries one boolean telling whether another page of threads follows and converts it among JSON,
 * Parcel, FlatBuffer and builder forms. Both the Parcel and the FlatBuffer (slot 0) encode it as a
 * byte where only 1 reads back as true. It reports the same GraphQL type code, 664, as the
 * messages page-info model, and like that model it has no children, so accept visits only itself.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel implements Flattenable, ThreadQueriesInterfaces$MoreThreadsQuery$MessageThreads$PageInfo, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel> CREATOR = new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel$1();
    public int flags = 0;
    @JsonProperty("has_next_page")
    boolean hasNextPage;

    /**
     * Package-private overload whose byte argument is ignored; it only forwards to the private
     * Parcel constructor.
     */
    ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel() {
        // The flag comes from a fresh builder, so this instance holds whatever default the builder
        // starts with.
        this(new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel$Builder());
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    private ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel(Parcel parcel) {
        // Must mirror writeToParcel; a byte of 1 gives true and every other value, including 0,
        // gives false.
        this.hasNextPage = parcel.readByte() == 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes 1 for true and 0 for false, one byte that the Parcel constructor reads back.
        parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy; the state is a boolean and an int, so the copy shares nothing with the
            // original.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel$Builder builder) {
        this.hasNextPage = builder.hasNextPage;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by all instances.
        return ThreadQueriesModels_MoreThreadsQueryModel_MessageThreadsModel_PageInfoModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 664;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so the visitor's result is ignored.
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // One field slot; startObject must come before addByte, and endObject returns this table's
        // offset.
        flatBufferBuilder.startObject(1);
        // Same result as hasNextPage ? 1 : 0, for example true is stored as 1.
        flatBufferBuilder.addByte(0, (byte) (!this.hasNextPage ? 0 : 1));
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 of the table at offset i; only 1 gives true.
        this.hasNextPage = mutableFlatBuffer.getByte(i, 0) == 1;
    }

    // Rethrows the checked exception of super.clone() without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
