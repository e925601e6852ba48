/*
 * Wraps one optional node, a user-in-event fragment model, and carries it across JSON through the
 * annotated deserializer and serializer, an Android Parcel, a flat buffer and a visitor walk.
 * Every path handles only that node: Parcel writes and reads it alone, and the buffer keeps it in
 * slot 0 of a one-field table. Any data beyond the node lives in the nested model and passes
 * through its own pack, parcel and accept methods.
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
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_FriendEventMaybesFirst5Model_EdgesModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_FriendEventMaybesFirst5Model_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel
	implements EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5$Edges, Flattenable, Cloneable
{
	/**
	 * Rebuilds the edge through the private Parcel constructor; newArray returns an array with
	 * every element null.
	 */
	public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel>()
	{
		public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel createFromParcel(Parcel parcel)
		{
			return new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel(parcel);
		}

		public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel[] newArray(int size)
		{
			return new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel[size];
		}
	};

	/**
	 * Delegates to getNode, so the interface view and the concrete getter always return the same
	 * node object.
	 */
	@Override
	@Nullable
	public final EventsGraphQLInterfaces$UserInEventFragment getNodeData()
	{
		return getNode();
	}

	@Nullable
	@JsonProperty("node") EventsGraphQLModels$UserInEventFragmentModel node;

	public int version = 0;

	public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel()
	{
		this(new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel$Builder());
	}

	@Nullable
	public final EventsGraphQLModels$UserInEventFragmentModel getNode()
	{
		return node;
	}

	/**
	 * Reads back the one parcelable that writeToParcel wrote, using the node model's class loader
	 * to resolve its class; a null node written earlier comes back as null.
	 */
	private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel(Parcel parcel)
	{
		this.node = (EventsGraphQLModels$UserInEventFragmentModel)parcel.readParcelable(EventsGraphQLModels$UserInEventFragmentModel.class.getClassLoader());
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeParcelable(this.node, flags);
	}

	@Override
	public final Object clone()
	{
		// Object.clone makes a shallow copy, so the clone and original share one node object and
		// changes through either show in both.
		try
		{
			return super.clone();
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel$Builder builder)
	{
		this.node = builder.node;
	}

	@Nonnull
	public final Map<String, FbJsonField> getJsonFields()
	{
		// Returns the deserializer's static map, shared by every instance.
		return EventsGraphQLModels_EventCommonFragmentModel_FriendEventMaybesFirst5Model_EdgesModelDeserializer.fieldNameToJsonFieldMap;
	}

	public final int getGraphQLType()
	{
		return 254;
	}

	@Override
	public final void accept(GraphQLModelVisitor visitor)
	{
		// The node is visited only when visitModel returns true for this edge and the node is
		// non-null.
		if (visitor.visitModel(this))
		{
			if (this.node != null)
			{
				node.accept(visitor);
			}
		}
	}

	/**
	 * The node is flattened first so its offset exists before startObject(1) opens this table;
	 * that offset goes in slot 0, the slot readFromBuffer reads.
	 */
	public final int pack(FlatBufferBuilder builder)
	{
		int offset0;
		offset0 = builder.createFlattenable(this.node);
		builder.startObject(1);
		builder.addReference(0, offset0);
		return builder.endObject();
	}

	public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset)
	{
		// Overwrites node with a model of the given class built from slot 0 of the table at
		// offset.
		this.node = mutableFlatBuffer.getFlattenable(offset, 0, EventsGraphQLModels$UserInEventFragmentModel.class);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The erased cast rethrows the throwable unchanged, and the RuntimeException return type
		// lets clone write throw before the call.
		throw (T) thrown;
	}
}
