/*
 * Holds one boolean, whether an earlier page of messages exists, and moves it among JSON (through
 * the serializer and deserializer named in the annotations), an Android Parcel, a FlatBuffer table
 * and a builder. The Parcel and FlatBuffer paths encode the flag the same way, as a byte where 1
 * means true, so writeToParcel must match the Parcel constructor and pack must match
 * readFromBuffer, both in table slot 0.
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
@JsonDeserialize(using = ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessagesModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessagesModel$PageInfoModel implements Flattenable, ThreadQueriesInterfaces$Messages$PageInfo, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$MessagesModel$PageInfoModel> CREATOR = new ThreadQueriesModels$MessagesModel$PageInfoModel$1();
    public int flags = 0;
    /**
     * Bound to the JSON key has_previous_page; every other path stores it as a byte, and only the
     * value 1 reads back as true.
     */
    @JsonProperty("has_previous_page")
    boolean hasPreviousPage;

    /**
     * Package-private overload whose byte argument is ignored; it only forwards to the private
     * Parcel constructor.
     */
    ThreadQueriesModels$MessagesModel$PageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$MessagesModel$PageInfoModel() {
        // The flag comes from a fresh builder, so this instance holds whatever default the builder
        // starts with.
        this(new ThreadQueriesModels$MessagesModel$PageInfoModel$Builder());
    }

    public final boolean getHasPreviousPage() {
        return this.hasPreviousPage;
    }

    private ThreadQueriesModels$MessagesModel$PageInfoModel(Parcel parcel) {
        // Must mirror writeToParcel; any byte other than 1, such as 0 or 2, reads as false.
        this.hasPreviousPage = parcel.readByte() == 1;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (this.hasPreviousPage ? 1 : 0));
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, and since the state is only a boolean and an int
            // the copy shares nothing with the original.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private ThreadQueriesModels$MessagesModel$PageInfoModel(ThreadQueriesModels$MessagesModel$PageInfoModel$Builder builder) {
        this.hasPreviousPage = builder.hasPreviousPage;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by all instances rather than built per
        // object.
        return ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 664;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so the visitor's boolean result is ignored and the walk ends
        // here.
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // One field slot; startObject must come before addByte, and endObject returns the finished
        // table's offset.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addByte(0, (byte) (!this.hasPreviousPage ? 0 : 1));
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 of the table at offset i; 1 gives true, anything else false.
        this.hasPreviousPage = mutableFlatBuffer.getByte(i, 0) == 1;
    }

    // Rethrows the checked exception of super.clone() without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
