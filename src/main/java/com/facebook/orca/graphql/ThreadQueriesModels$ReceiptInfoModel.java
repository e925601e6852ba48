/*
 * Holds one receipt entry whose only data is the actor reference, and moves it between four forms:
 * Parcel (writeToParcel and the Parcel constructor), flat buffer (pack and readFromBuffer), JSON
 * through the generated serializer and deserializer named in the annotations, and a visitor walk
 * through accept. The parcel pair and the flat-buffer pair each carry just the one actor field, so
 * any change to the fields must be made in both halves of each pair at once.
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
import javax.annotation.Nullable;

/**
 * One receipt of a thread (read or delivered); wraps a single, possibly null, actor.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ReceiptInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ReceiptInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ReceiptInfoModel implements Flattenable, ThreadQueriesInterfaces$ReceiptInfo, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ReceiptInfoModel> CREATOR = new ThreadQueriesModels$ReceiptInfoModel$1();
    public int flags = 0;
    /**
     * Package-visible and nullable; the Builder constructor, the Parcel constructor and
     * readFromBuffer each assign it, and getActor returns it as is, so callers must handle null.
     */
    @JsonProperty("actor")
    @Nullable
    ThreadQueriesModels$ReceiptInfoModel$ActorModel actor;

    /**
     * Forwards straight to the private Parcel constructor; the parcel creator reaches that
     * constructor only through this overload.
     */
    ThreadQueriesModels$ReceiptInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so actor takes whatever that Builder holds by default.
     */
    public ThreadQueriesModels$ReceiptInfoModel() {
        this(new ThreadQueriesModels$ReceiptInfoModel$Builder());
    }

    @Nullable
    public final ThreadQueriesModels$ReceiptInfoModel$ActorModel getActor() {
        return this.actor;
    }

    private ThreadQueriesModels$ReceiptInfoModel(Parcel parcel) {
        // A null actor written by writeParcelable reads back as null here.
        this.actor = (ThreadQueriesModels$ReceiptInfoModel$ActorModel) parcel.readParcelable(ThreadQueriesModels$ReceiptInfoModel$ActorModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes only the actor, matching the single readParcelable in the Parcel constructor; the
        // flags argument is handed on to the actor's own writeToParcel.
        parcel.writeParcelable(this.actor, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow: the clone shares the same ActorModel instance.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private ThreadQueriesModels$ReceiptInfoModel(ThreadQueriesModels$ReceiptInfoModel$Builder builder) {
        this.actor = builder.actor;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_ReceiptInfoModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // A fixed code that is not derived from any field; each model class here returns its own
        // constant.
        return 579;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into actor only when visit returns true and actor is present.
        if (graphQLModelVisitor.visitModel(this) && this.actor != null) {
            this.actor.accept(graphQLModelVisitor);
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // actor is serialized before startObject so its offset exists when the reference is
        // added to slot 0.
        int actorOffset = flatBufferBuilder.createFlattenable(this.actor);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, actorOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 of the table at offset i as an ActorModel, the same slot pack fills; a
        // change of slot in one method must be mirrored in the other.
        this.actor = mutableFlatBuffer.getFlattenable(i, 0, ThreadQueriesModels$ReceiptInfoModel$ActorModel.class);
    }

    // Rethrows the checked exception of super.clone() without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
