/*
 * Wraps the nullable text of one message from a GraphQL response. The text is set once, from a
 * builder, from an empty builder (giving null), or from a Parcel through CREATOR. Jackson handles
 * the JSON form through the named serializer and deserializer. Parcelling writes only the text, so
 * that single string is the whole parcel form.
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

@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_MessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageInfoModel$MessageModel
		implements ThreadQueriesInterfaces$MessageInfo$Message, Cloneable
{
	public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$MessageModel$1();
	/**
	 * Not parcelled: a model rebuilt from a Parcel starts with 0 here, whatever the original held.
	 */
	public int id = 0;
	@JsonProperty("text")
	@Nullable
	final String text;

	@Nullable
	public final String getText()
	{
		return text;
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields()
	{
		return ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer.jsonFieldMap;
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	public final int getGraphQLType()
	{
		// Fixed for the class; it does not depend on the text.
		return 976;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		// Parcel also writes null strings, so a null text comes back as null from readString.
		parcel.writeString(text);
	}

	// Lets the parcel creator reach the private parcel constructor.
	ThreadQueriesModels$MessageInfoModel$MessageModel(Parcel parcel, byte unused)
	{
		this(parcel);
	}

	private ThreadQueriesModels$MessageInfoModel$MessageModel()
	{
		this(new ThreadQueriesModels$MessageInfoModel$MessageModel$Builder());
	}

	private ThreadQueriesModels$MessageInfoModel$MessageModel(Parcel parcel)
    {
        text = parcel.readString();
    }

	private ThreadQueriesModels$MessageInfoModel$MessageModel(ThreadQueriesModels$MessageInfoModel$MessageModel$Builder builder)
	{
        text = builder.text;
    }

	@Override
	public final Object clone()
	{
		try
		{
			// Object.clone copies the field references as they are; the class is Cloneable, so the
			// catch is not expected to run.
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
