/*
 * Holds a list of GraphQLPhoto nodes and carries it through JSON, a flat buffer, an Android Parcel
 * and a visitor walk. Writers and readers pair up: packInto with loadFromBuffer on slot 0,
 * writeToParcel with the Parcel constructor, and the JSON field table kept in the paired
 * deserializer. A new instance starts with an empty immutable list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = GraphQLGreetingCardSlidePhotosConnectionDeserializer.class)
@JsonSerialize(using = GraphQLGreetingCardSlidePhotosConnectionSerializer.class)
public final class GraphQLGreetingCardSlidePhotosConnection implements Parcelable, Flattenable, GraphQLVisitableModel,
        Cloneable
{

	/**
	 * Android calls this to rebuild the connection from a Parcel, through the package-private
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<GraphQLGreetingCardSlidePhotosConnection> CREATOR = new Parcelable.Creator<GraphQLGreetingCardSlidePhotosConnection>() {
		@Override
		public GraphQLGreetingCardSlidePhotosConnection createFromParcel(Parcel parcel)
        {
        	return new GraphQLGreetingCardSlidePhotosConnection(parcel);
        }

		@Override
		public GraphQLGreetingCardSlidePhotosConnection[] newArray(int size)
        {
            return new GraphQLGreetingCardSlidePhotosConnection[size];
        }
	};

	public int flags = 0;

	@JsonProperty("nodes")
	@Nullable
	private ImmutableList<GraphQLPhoto> nodes;

	@JsonGetter("nodes")
	@Nullable
	public ImmutableList<GraphQLPhoto> getNodes()
    {
		return nodes;
    }

	/**
	 * Photos are visited only when visitModel returns true and the list is not null. The raw
	 * Iterator yields Object, hence the cast, and afterVisitModel runs in every case.
	 */
	@Override
	public void accept(GraphQLModelVisitor visitor)
    {
        if (visitor.visitModel(this) && getNodes() != null) {
            for (Iterator iterator = getNodes().iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

	/**
	 * Starts with an empty list, so getNodes on a fresh instance returns a list with no elements
	 * rather than null.
	 */
	public GraphQLGreetingCardSlidePhotosConnection()
    {
        nodes = ImmutableList.of();
    }

	/**
	 * Shallow copy: the clone shares the same nodes list.
	 */
	@Override
	public Object clone()
    {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

	public GraphQLObjectType.ObjectType getModelObjectType()
    {
        return GraphQLObjectType.ObjectType.GreetingCardSlidePhotosConnection;
    }

	/**
	 * Reads the list of photo tables from slot 0 and wraps it as an ImmutableList.
	 */
	public void loadFromBuffer(ByteBuffer byteBuffer, int offset)
    {
        nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 0, GraphQLPhoto.class));
    }

	/**
	 * Each photo is written first and its offset kept in nodeOffsets; the one-slot table then
	 * stores that array of references in slot 0, where loadFromBuffer expects it.
	 */
	public int packInto(FlatBufferBuilder flatbufferbuilder)
    {
        int[] nodeOffsets = flatbufferbuilder.createModelOffsets(nodes);
        flatbufferbuilder.startObject(1);
        flatbufferbuilder.addReferences(0, nodeOffsets);
        return flatbufferbuilder.endObject();
    }

	@Nonnull
	public Map<String, FbJsonField> getJsonFields()
    {
        return GraphQLGreetingCardSlidePhotosConnectionDeserializer.jsonFieldMap;
    }

	/**
	 * Reads back the list writeList wrote, using GraphQLPhoto's class loader so the parcelled
	 * photos can be rebuilt, and copies the result into an ImmutableList.
	 */
	GraphQLGreetingCardSlidePhotosConnection(Parcel parcel)
    {
        nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhoto.class.getClassLoader()));
    }

	/**
	 * The whole list is written in one call, matched by readArrayList in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeList(nodes);
    }

	@Override
	public int describeContents()
    {
        return 0;
    }

	// Throws the checked exception from clone() without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
