/*
 * Holds an event's cover photo as two optional nested models, a photo and a focus point. It moves
 * them between four forms: JSON through the deserializer and serializer named in the annotations,
 * an Android Parcel, a flat buffer, and a visitor walk. Every path handles photo before focus, and
 * the Parcel and buffer paths rely on that order, by stream position and by slots 0 and 1.
 * Instances come from a Builder, the Parcel constructor or clone, and readFromBuffer can later
 * overwrite both fields.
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
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultVect2Fields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel
	implements EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto, Flattenable, Cloneable
{
	/**
	 * Lets Android rebuild the model through the private Parcel constructor; newArray only
	 * allocates, leaving every element null.
	 */
	public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel>()
	{
		public final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel createFromParcel(Parcel parcel)
		{
			return new EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel(parcel);
		}

		public final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel[] newArray(int size)
		{
			return new EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel[size];
		}
	};

	/**
	 * The interface getter delegates to getPhoto, so both getters always hand back the same
	 * object; getFocusData does the same for focus.
	 */
	@Override
	@Nullable
	public final EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto$Photo getPhotoData()
	{
		return getPhoto();
	}

	@Override
	@Nullable
	public final CommonGraphQL2Interfaces$DefaultVect2Fields getFocusData()
	{
		return getFocus();
	}

	@Nullable
	@JsonProperty("photo") EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel photo;

	@Nullable
	@JsonProperty("focus") CommonGraphQL2Models$DefaultVect2FieldsModel focus;

	public int version = 0;

	/**
	 * Copies its fields from a freshly created Builder, so a default instance holds whatever that
	 * Builder starts with.
	 */
	public EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel()
	{
		this(new EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$Builder());
	}

	@Nullable
	public final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel getPhoto()
	{
		return photo;
	}

	@Nullable
	public final CommonGraphQL2Models$DefaultVect2FieldsModel getFocus()
	{
		return focus;
	}

	/**
	 * Reads photo and then focus, the order writeToParcel writes them; swapping either side would
	 * feed each field the other's data. Each read passes its model's class loader so the nested
	 * class can be resolved.
	 */
	private EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel(Parcel parcel)
	{
		this.photo = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel)parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel.class.getClassLoader());
		this.focus = (CommonGraphQL2Models$DefaultVect2FieldsModel)parcel.readParcelable(CommonGraphQL2Models$DefaultVect2FieldsModel.class.getClassLoader());
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		// writeParcelable accepts null and readParcelable returns it as null, so an absent photo
		// or focus survives the round trip.
		parcel.writeParcelable(this.photo, flags);
		parcel.writeParcelable(this.focus, flags);
	}

	@Override
	public final Object clone()
	{
		// Object.clone makes a shallow copy, so the clone shares the same photo and focus objects
		// with the original; any Throwable is passed on unchanged through rethrow$.
		try
		{
			return super.clone();
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	private EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$Builder builder)
	{
		this.photo = builder.photo;
		this.focus = builder.focus;
	}

	/**
	 * Returns a static map owned by the deserializer, so all instances share one map.
	 */
	@Nonnull
	public final Map<String, FbJsonField> getJsonFields()
	{
		return EventsGraphQLModels_EventCommonFragmentModel_CoverPhotoModelDeserializer.fieldNameToJsonFieldMap;
	}

	public final int getGraphQLType()
	{
		return 298;
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor)
	{
		// Children are visited only when visitModel returns true for this model, photo before
		// focus, and null children are skipped.
		if (visitor.visitModel(this))
		{
			if (this.photo != null)
			{
				photo.accept(visitor);
			}
			if (this.focus != null)
			{
				focus.accept(visitor);
			}
		}
	}

	/**
	 * Both children are flattened before startObject opens this table, so their offsets exist when
	 * it is written; photo goes in slot 0 and focus in slot 1, the slots readFromBuffer reads.
	 */
	public final int pack(FlatBufferBuilder builder)
	{
		int offset0;
		int offset1;
		offset0 = builder.createFlattenable(this.photo);
		offset1 = builder.createFlattenable(this.focus);
		builder.startObject(2);
		builder.addReference(0, offset0);
		builder.addReference(1, offset1);
		return builder.endObject();
	}

	/**
	 * Overwrites both fields from slots 0 and 1 of the table at offset, building nested models of
	 * the given classes.
	 */
	public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset)
	{
		this.photo = mutableFlatBuffer.getFlattenable(offset, 0, EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel.class);
		this.focus = mutableFlatBuffer.getFlattenable(offset, 1, CommonGraphQL2Models$DefaultVect2FieldsModel.class);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so the throwable leaves unchanged; the
		// RuntimeException return type lets callers write throw rethrow$(...) so the compiler sees
		// the catch block end.
		throw (T) thrown;
	}
}
