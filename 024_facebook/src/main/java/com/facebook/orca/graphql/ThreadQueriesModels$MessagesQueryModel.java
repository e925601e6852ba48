/*
 * Wraps the messages connection of a query result in one nullable field and carries it through
 * JSON, Parcel, FlatBuffer and builder forms, handing each child's own encoding to the messages
 * model. The Parcel and the FlatBuffer table (slot 0) each hold only that one child. accept visits
 * this model and, when the visitor returns true and messages is present, descends into it, which
 * in turn reaches the page info and the message nodes.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessagesQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessagesQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessagesQueryModel implements Flattenable, ThreadQueriesInterfaces$MessagesQuery, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$MessagesQueryModel> CREATOR = new ThreadQueriesModels$MessagesQueryModel$1();
    public int flags = 0;
    @JsonProperty("messages")
    @Nullable
    ThreadQueriesModels$MessagesModel messages;

    /**
     * Package-private overload whose byte argument is ignored; it only forwards to the private
     * Parcel constructor.
     */
    ThreadQueriesModels$MessagesQueryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$MessagesQueryModel() {
        this(new ThreadQueriesModels$MessagesQueryModel$Builder());
    }

    @Nullable
    public final ThreadQueriesModels$MessagesModel getMessages() {
        return this.messages;
    }

    private ThreadQueriesModels$MessagesQueryModel(Parcel parcel) {
        // The messages model's class loader is passed so the nested parcelable's class can be
        // resolved when it is rebuilt.
        this.messages = (ThreadQueriesModels$MessagesModel) parcel.readParcelable(ThreadQueriesModels$MessagesModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The nested model writes its own fields through its writeToParcel, with the same flags
        // argument.
        parcel.writeParcelable(this.messages, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same messages object as the original.
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private ThreadQueriesModels$MessagesQueryModel(ThreadQueriesModels$MessagesQueryModel$Builder builder) {
        // Unlike the list fields in the nested models, no default is substituted, so a null from
        // the builder stays null.
        this.messages = builder.messages;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_MessagesQueryModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 568;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel runs first; if it returns false, or messages is null, no child is visited.
        if (graphQLModelVisitor.visitModel(this) && this.messages != null) {
            this.messages.accept(graphQLModelVisitor);
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child table is built before startObject because its offset must exist before this
        // table can reference it.
        int messagesOffset = flatBufferBuilder.createFlattenable(this.messages);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, messagesOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 of the table at offset i as a messages model.
        this.messages = mutableFlatBuffer.getFlattenable(i, 0, ThreadQueriesModels$MessagesModel.class);
    }

    // Rethrows the checked exception of super.clone() without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
