/*
 * Holds an event category as one nullable label string and carries it across JSON through the
 * annotated deserializer and serializer, an Android Parcel, a flat buffer and a visitor walk. The
 * Parcel path writes and reads only that string. The buffer path keeps it in slot 0 of a one-field
 * table, so pack and readFromBuffer must keep agreeing on that slot.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventCategoryLabelModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventCategoryLabelModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel
	implements EventsGraphQLInterfaces$EventCommonFragment$EventCategoryLabel, Flattenable, Cloneable
{
	/**
	 * Rebuilds the label model through the private Parcel constructor; newArray returns an array
	 * whose elements are all null.
	 */
	public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel>()
	{
		public final EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel createFromParcel(Parcel parcel)
		{
			return new EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel(parcel);
		}

		public final EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel[] newArray(int size)
		{
			return new EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel[size];
		}
	};

	@Nullable
	@JsonProperty("label") String label;

	public int version = 0;

	public EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel()
	{
		this(new EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel$Builder());
	}

	@Override
	@Nullable
	public final String getLabel()
	{
		return label;
	}

	/**
	 * Reads the single string that writeToParcel wrote; a null label written by writeString comes
	 * back as null.
	 */
	private EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel(Parcel parcel)
	{
		this.label = parcel.readString();
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeString(this.label);
	}

	@Override
	public final Object clone()
	{
		// Object.clone makes a shallow copy, so the clone refers to the same String, which cannot
		// change; any Throwable is passed on unchanged through rethrow$.
		try
		{
			return super.clone();
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	private EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel(EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel$Builder builder)
	{
		this.label = builder.label;
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields()
	{
		// Returns the deserializer's static map, which every instance shares.
		return EventsGraphQLModels_EventCommonFragmentModel_EventCategoryLabelModelDeserializer.fieldNameToJsonFieldMap;
	}

	public final int getGraphQLType()
	{
		return 237;
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor)
	{
		// The label is a plain string with no child model to descend into, so the boolean from
		// visitModel is not needed.
		visitor.visitModel(this);
	}

	/**
	 * The string is written before startObject(1) so its offset exists when the table opens; for a
	 * label "Music" the string bytes go first and their offset is stored in slot 0.
	 */
	public final int pack(FlatBufferBuilder builder)
	{
		int offset0;
		offset0 = builder.createString(this.label);
		builder.startObject(1);
		builder.addReference(0, offset0);
		return builder.endObject();
	}

	public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset)
	{
		// Replaces label with the string in slot 0 of the table at offset, the slot pack writes.
		this.label = mutableFlatBuffer.getString(offset, 0);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The unchecked cast to T is erased, so the throwable is rethrown unchanged; the
		// RuntimeException return type lets clone write throw before the call.
		throw (T) thrown;
	}
}
