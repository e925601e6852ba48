/*
 * Top-level result of a messages query, holding one messages model. It can come from a builder,
 * the Jackson-bound serializer classes or a Parcel. It is the starting point for visitors, which
 * descend through messages into the page info and the message list.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_MessagesQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessagesQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessagesQueryModel implements ThreadQueriesInterfaces$MessagesQuery, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$MessagesQueryModel> CREATOR = new ThreadQueriesModels$MessagesQueryModel$1();
    public int cachedHash = 0;
    @JsonProperty("messages")
    @Nullable
    final ThreadQueriesModels$MessagesModel messages;

    /**
     * The byte is not read; this constructor only lets the Creator reach the private Parcel
     * constructor.
     */
    ThreadQueriesModels$MessagesQueryModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * A fresh builder has messages null, so this produces a model with no messages.
     */
    private ThreadQueriesModels$MessagesQueryModel() {
        this(new ThreadQueriesModels$MessagesQueryModel$Builder());
    }

    /**
     * The single nested model is read back with its class loader; a null written by writeToParcel
     * comes back as null.
     */
    private ThreadQueriesModels$MessagesQueryModel(Parcel parcel) {
        this.messages = (ThreadQueriesModels$MessagesModel) parcel.readParcelable(ThreadQueriesModels$MessagesModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.messages, flags);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_MessagesQueryModelDeserializer.jsonFieldMap;
    }

    private ThreadQueriesModels$MessagesQueryModel(ThreadQueriesModels$MessagesQueryModel$Builder builder) {
        this.messages = builder.messages;
    }

    /**
     * Fixed type code for this class. It is the same for every instance and differs from the codes
     * returned by the nested models.
     */
    public final int getGraphQLType() {
        return 520;
    }

    /**
     * The messages model is visited only when visitModel returns true and messages is not null.
     * The two conditions are checked in that order and short-circuit.
     */
    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.messages != null) {
            this.messages.accept(graphQLModelVisitor);
        }
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
