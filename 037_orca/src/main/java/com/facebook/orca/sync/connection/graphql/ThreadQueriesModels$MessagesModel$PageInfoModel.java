/*
 * Immutable paging state attached to a message list: a cursor string and a previous-page flag. It
 * is filled from a builder, the Jackson-bound serializer classes or a Parcel. It holds no nested
 * models, so it is a leaf for visitors.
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

@JsonDeserialize(using = ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessagesModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessagesModel$PageInfoModel implements ThreadQueriesInterfaces$Messages$PageInfo, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$MessagesModel$PageInfoModel> CREATOR = new ThreadQueriesModels$MessagesModel$PageInfoModel$1();
    public int cachedHash = 0;
    @JsonProperty("start_cursor")
    @Nullable
    final String startCursor;
    @JsonProperty("has_previous_page")
    final boolean hasPreviousPage;

    /**
     * The byte argument is unused. This visible constructor only lets the Creator reach the
     * private Parcel constructor.
     */
    ThreadQueriesModels$MessagesModel$PageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * A fresh builder has a null cursor and hasPreviousPage false, so this yields a page-info with
     * no cursor and no previous page.
     */
    private ThreadQueriesModels$MessagesModel$PageInfoModel() {
        this(new ThreadQueriesModels$MessagesModel$PageInfoModel$Builder());
    }

    /**
     * Must read in the same order writeToParcel writes: cursor first, then the flag byte, where
     * only 1 means true.
     */
    private ThreadQueriesModels$MessagesModel$PageInfoModel(Parcel parcel) {
        this.startCursor = parcel.readString();
        this.hasPreviousPage = parcel.readByte() == 1;
    }

    /**
     * Whether the thread has messages older than these.
     */
    public final boolean getHasPreviousPage() {
        return this.hasPreviousPage;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.startCursor);
        parcel.writeByte((byte) (this.hasPreviousPage ? 1 : 0));
    }

    /**
     * Returns the deserializer's static map, which all instances share.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer.jsonFieldMap;
    }

    private ThreadQueriesModels$MessagesModel$PageInfoModel(ThreadQueriesModels$MessagesModel$PageInfoModel$Builder builder) {
        this.startCursor = builder.startCursor;
        this.hasPreviousPage = builder.hasPreviousPage;
    }

    public final int getGraphQLType() {
        return 608;
    }

    /**
     * There are no nested models, so the visitor's return value is ignored and nothing further is
     * visited.
     */
    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    /**
     * Makes a shallow copy via Object.clone, so the copy holds the same cursor string as the
     * original. The catch only satisfies the checked exception, since the class is Cloneable.
     */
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
