/*
 * Holds a final latitude and longitude pair from a GraphQL response. Jackson reads and writes it
 * as JSON through the named serializer and deserializer, and Android passes it between components
 * as a Parcel. An instance comes from a Parcel through CREATOR, from a builder, or, with no
 * arguments, from an empty builder, which gives 0.0 for both coordinates. The parcel write and
 * read must keep the same field order.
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

@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageInfoModel$LocationModel
		implements ThreadQueriesInterfaces$MessageInfo$Location, Cloneable
{
	public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$LocationModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$LocationModel$1();
	/**
	 * Public and mutable, unlike the coordinates, and not written to the parcel, so a model
	 * rebuilt from a Parcel starts with 0 here.
	 */
	public int id = 0;
	@JsonProperty("latitude")
	final double latitude;
	@JsonProperty("longitude")
	final double longitude;

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields()
	{
		// Returns the deserializer's static map, shared by every instance rather than built per
		// model.
		return ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer.jsonFieldMap;
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	public final int getGraphQLType()
	{
		// Fixed constant for this class; it does not depend on the coordinates.
		return 492;
	}

	public final double getLatitude()
	{
		return latitude;
	}

	public final double getLongitude()
	{
		return longitude;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		// Order matters: the Parcel constructor reads latitude first and then longitude, so
		// swapping either side swaps the coordinates.
		parcel.writeDouble(latitude);
		parcel.writeDouble(longitude);
	}

	// Lets the parcel creator reach the private parcel constructor.
	ThreadQueriesModels$MessageInfoModel$LocationModel(Parcel parcel, byte unused)
	{
		this(parcel);
	}

	private ThreadQueriesModels$MessageInfoModel$LocationModel()
	{
		this(new ThreadQueriesModels$MessageInfoModel$LocationModel$Builder());
	}

	private ThreadQueriesModels$MessageInfoModel$LocationModel(Parcel parcel)
	{
		latitude = parcel.readDouble();
		longitude = parcel.readDouble();
	}

	private ThreadQueriesModels$MessageInfoModel$LocationModel(ThreadQueriesModels$MessageInfoModel$LocationModel$Builder builder)
	{
		latitude = builder.latitude;
		longitude = builder.longitude;
	}

	@Override
	public final Object clone()
	{
		try
		{
			// The class implements Cloneable, so this shallow copy is not expected to throw; any
			// throwable is still passed on unchecked.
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
