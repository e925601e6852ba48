/*
 * Describes who created an event: an optional object type, id, name and profile picture model,
 * with id also serving as the primary key. The fields travel through JSON by the annotated
 * deserializer and serializer, and through an Android Parcel in the order type, id, name, picture.
 * In a flat buffer they sit in slots 0 to 3 as id, name, picture and type, so the two binary paths
 * use different orders. The type is stored in the buffer only as its name string and rebuilt from
 * it on read. A visitor descends only into the profile picture, the one nested model.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventCreatorModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventCreatorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel
	implements EventsGraphQLInterfaces$EventCommonFragment$EventCreator, Flattenable, Cloneable
{
	public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel>()
	{
		public final EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel createFromParcel(Parcel parcel)
		{
			return new EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel(parcel);
		}

		public final EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel[] newArray(int size)
		{
			return new EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel[size];
		}
	};

	/**
	 * Filled from the JSON key "__type__"; in the flat buffer it exists only as its name string in
	 * slot 3.
	 */
	@Nullable
	@JsonProperty("__type__") GraphQLObjectType graphqlObjectType;

	@Nullable
	@JsonProperty("id") String id;

	@Nullable
	@JsonProperty("name") String name;

	@Nullable
	@JsonProperty("profile_picture") CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

	public int version = 0;

	public EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel()
	{
		this(new EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel$Builder());
	}

	@Override
	@Nullable
	public final String getId()
	{
		return id;
	}

	/**
	 * Reads the four fields in exactly the order writeToParcel writes them: type, id, name,
	 * profile picture; the two string reads must stay between the two parcelable reads.
	 */
	private EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel(Parcel parcel)
	{
		this.graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
		this.id = parcel.readString();
		this.name = parcel.readString();
		this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel)parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeParcelable(this.graphqlObjectType, flags);
		parcel.writeString(this.id);
		parcel.writeString(this.name);
		parcel.writeParcelable(this.profilePicture, flags);
	}

	@Override
	public final Object clone()
	{
		try
		{
			// Object.clone makes a shallow copy, so the clone shares the type and profile picture
			// objects with the original.
			return super.clone();
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	private EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel$Builder builder)
	{
		this.graphqlObjectType = builder.graphqlObjectType;
		this.id = builder.id;
		this.name = builder.name;
		this.profilePicture = builder.profilePicture;
	}

	/**
	 * Uses id as the key, so two creators with the same id share a key, and a creator with no id
	 * has a null key.
	 */
	@Nullable
	public final String getPrimaryKey()
	{
		return this.id;
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields()
	{
		return EventsGraphQLModels_EventCommonFragmentModel_EventCreatorModelDeserializer.fieldNameToJsonFieldMap;
	}

	public final int getGraphQLType()
	{
		return 3;
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor)
	{
		// id, name and type are not models, so only profilePicture is passed on, and only when
		// visitModel returns true and the picture is non-null.
		if (visitor.visitModel(this))
		{
			if (this.profilePicture != null)
			{
				profilePicture.accept(visitor);
			}
		}
	}

	/**
	 * All four offsets are made before startObject(4) opens the table. The type is last, in slot
	 * 3, stored as its name, or as a null string when the type is absent.
	 */
	public final int pack(FlatBufferBuilder builder)
	{
		int offset0;
		int offset1;
		int offset2;
		int offset3;
		offset0 = builder.createString(this.id);
		offset1 = builder.createString(this.name);
		offset2 = builder.createFlattenable(this.profilePicture);
		offset3 = builder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
		builder.startObject(4);
		builder.addReference(0, offset0);
		builder.addReference(1, offset1);
		builder.addReference(2, offset2);
		builder.addReference(3, offset3);
		return builder.endObject();
	}

	/**
	 * Reads the slots in the layout pack wrote: id from 0, name from 1, picture from 2 and the
	 * type name from 3.
	 */
	public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset)
	{
		this.id = mutableFlatBuffer.getString(offset, 0);
		this.name = mutableFlatBuffer.getString(offset, 1);
		this.profilePicture = mutableFlatBuffer.getFlattenable(offset, 2, CommonGraphQLModels$DefaultImageFieldsModel.class);
		String offset3 = mutableFlatBuffer.getString(offset, 3);
		// A stored name becomes a new GraphQLObjectType; when slot 3 gives null, graphqlObjectType
		// keeps its earlier value, unlike the other three fields, which are always overwritten.
		if (offset3 != null)
		{ this.graphqlObjectType = new GraphQLObjectType(offset3);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The erased cast rethrows the throwable unchanged, and the RuntimeException return type
		// lets clone write throw before the call.
		throw (T) thrown;
	}
}
