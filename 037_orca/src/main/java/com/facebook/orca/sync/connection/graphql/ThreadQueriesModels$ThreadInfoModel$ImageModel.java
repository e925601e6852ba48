/*
 * Immutable holder for one nullable uri string that can be built three ways: from a builder, from
 * an Android Parcel, or by Jackson through the annotated deserializer and serializer classes.
 * writeToParcel and the Parcel constructor must stay in step, since the single string written is
 * the only thing read back. clone gives a shallow copy, and accept reports just this node to a
 * visitor. getJsonFields hands out the deserializer's static field map, shared by every instance.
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

@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_ImageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$ImageModel implements ThreadQueriesInterfaces$ThreadInfo$Image, Cloneable
{
    @JsonProperty("uri")
    @Nullable
    final String uri;

    // Entry point used by the parcel creator.
    ThreadQueriesModels$ThreadInfoModel$ImageModel(Parcel parcel, byte marker)
    {
        // The byte argument is ignored; it only gives this package-visible constructor a signature
        // distinct from the private Parcel one.
        this(parcel);
    }

    private ThreadQueriesModels$ThreadInfoModel$ImageModel()
    {
        // A fresh builder leaves uri null, so this yields a model whose getUri returns null.
        this(new ThreadQueriesModels$ThreadInfoModel$ImageModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel$ImageModel(Parcel parcel)
    {
        // Reads exactly the one string writeToParcel wrote; a null uri written by writeString
        // comes back as null.
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(this.uri);
    }

    @Override
    public final Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (Throwable throwable)
        {
            // Because the class implements Cloneable, super.clone is not expected to throw here.
            throw rethrow(throwable);
        }
    }

    private ThreadQueriesModels$ThreadInfoModel$ImageModel(ThreadQueriesModels$ThreadInfoModel$ImageModel$Builder builder)
    {
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields()
    {
        return ThreadQueriesModels_ThreadInfoModel_ImageModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Nullable
    public final String getUri()
    {
        return uri;
    }

    public final int getGraphQLType()
    {
        return 451;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor)
    {
        visitor.visitModel(this);
    }

    // Throws the given throwable unchecked, so callers need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ImageModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$ImageModel$1();
    public int modelFlags = 0;
}
