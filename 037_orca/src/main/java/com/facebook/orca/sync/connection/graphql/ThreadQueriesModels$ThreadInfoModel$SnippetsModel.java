/*
 * Immutable wrapper around one nullable snippet string, built from a builder, from a Parcel, or by
 * Jackson through its annotated serializer and deserializer. The Parcel form is just that string,
 * so writeToParcel and the Parcel constructor must change together. accept reports only this node,
 * clone copies shallowly, and getJsonFields returns the deserializer's static map shared by every
 * instance.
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

@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_SnippetsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_SnippetsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$SnippetsModel
    implements ThreadQueriesInterfaces$ThreadInfo$Snippets, Cloneable
{

    @JsonProperty("snippet")
    @Nullable
    final String snippet;

    // Entry point used by the parcel creator.
    ThreadQueriesModels$ThreadInfoModel$SnippetsModel(Parcel parcel, byte marker)
    {
        // The byte is a marker with no effect on the result.
        this(parcel);
    }

    private ThreadQueriesModels$ThreadInfoModel$SnippetsModel()
    {
        // With an untouched builder, snippet is copied as null.
        this(new ThreadQueriesModels$ThreadInfoModel$SnippetsModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel$SnippetsModel(Parcel parcel)
    {
        // Reads back the single string written in writeToParcel; a null snippet round-trips as
        // null.
        this.snippet = parcel.readString();
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(this.snippet);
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
            // Since the class implements Cloneable, super.clone is not expected to throw here.
            throw rethrow(throwable);
        }
    }

    private ThreadQueriesModels$ThreadInfoModel$SnippetsModel(ThreadQueriesModels$ThreadInfoModel$SnippetsModel$Builder builder)
    {
        // No default is substituted here, unlike the list fields in the sibling models, so a null
        // builder value stays null.
        this.snippet = builder.snippet;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields()
    {
        return ThreadQueriesModels_ThreadInfoModel_SnippetsModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Nullable
    public final String getSnippet()
    {
        return snippet;
    }

    public final int getGraphQLType()
    {
        return 521;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor)
    {
        // The boolean from visitModel is ignored, since there are no children to descend into.
        visitor.visitModel(this);
    }

    // Throws the given throwable unchecked, so callers need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$SnippetsModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$SnippetsModel$1();
    public int modelFlags = 0;
}
