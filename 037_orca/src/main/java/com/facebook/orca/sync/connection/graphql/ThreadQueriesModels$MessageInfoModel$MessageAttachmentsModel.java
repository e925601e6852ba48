/*
 * Holds one message attachment from a GraphQL response: its object type, URL, id, file name and
 * file size. The fields are final and set once, from a Parcel, from a builder, or from an empty
 * builder, which leaves every string and the type null and filesize 0. Jackson reads and writes it
 * through the named serializer classes, and Android passes it between components as a Parcel,
 * whose write and read must follow the same field order. Only filesize is primitive, so it is the
 * one field that can't be null.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel
		implements ThreadQueriesInterfaces$MessageInfo$MessageAttachments, Cloneable
{
	public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$1();
	/**
	 * Mutable and not written to the parcel, so a copy rebuilt from a Parcel has 0 here; it is
	 * separate from the nullable id string.
	 */
	public int modelId = 0;
	@JsonProperty("__type__")
	@Nullable
	final GraphQLObjectType graphqlObjectType;
	@JsonProperty("filename")
	@Nullable
	final String filename;
	@JsonProperty("filesize")
	final int filesize;
	@JsonProperty("id")
	@Nullable
	final String id;
	@JsonProperty("url")
	@Nullable
	final String url;

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		// The write order is type, url, id, filename, filesize, not the declaration order; the
		// Parcel constructor must read in exactly this sequence or values land in the wrong
		// fields.
		parcel.writeParcelable(graphqlObjectType, flags);
		parcel.writeString(url);
		parcel.writeString(id);
		parcel.writeString(filename);
		parcel.writeInt(filesize);
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields()
	{
		// Returns the deserializer's static map, not a per-instance copy.
		return ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer.jsonFieldMap;
	}

	@Nullable
	public final String getId()
	{
		return id;
	}

	public final int getGraphQLType()
	{
		// Constant for the class, independent of graphqlObjectType, which may vary or be null.
		return 514;
	}

	@Nullable
	public final GraphQLObjectType getGraphqlObjectType()
	{
		return graphqlObjectType;
	}

	@Nullable
	public final String getFilename()
	{
		return filename;
	}

	public final int getFilesize()
	{
		return filesize;
	}

	@Nullable
	public final String getUrl()
	{
		return url;
	}

	// Lets the parcel creator reach the private parcel constructor.
	ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel(Parcel parcel, byte unused)
	{
		this(parcel);
	}

	private ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel()
	{
		this(new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$Builder());
	}

	private ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel(Parcel parcel)
    {
        // Uses GraphQLObjectType's own class loader so the Parcelable class can be found while
        // unparcelling.
        graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        url = parcel.readString();
        id = parcel.readString();
        filename = parcel.readString();
        filesize = parcel.readInt();
    }

	private ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$Builder builder)
	{
		graphqlObjectType = builder.graphqlObjectType;
		url = builder.url;
		id = builder.id;
		filename = builder.filename;
		filesize = builder.filesize;
	}

	@Override
	public final Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (Throwable thrown)
		{
			throw sneakyRethrow(thrown);
		}
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor)
	{
		visitor.visitModel(this);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
