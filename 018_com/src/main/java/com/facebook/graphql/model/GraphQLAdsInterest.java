/*
 * Holds an ads interest model with three nullable strings (id, name and url) and moves them
 * between Jackson JSON, Android Parcels and FlatBuffers. JSON reading goes through
 * GraphQLAdsInterestDeserializer, whose field map getJsonFields returns, and writing goes through
 * GraphQLAdsInterestSerializer. The Parcel code and the FlatBuffer code each keep one fixed order:
 * id, name, url. The writer and reader of each format must therefore change together. Every
 * constructor starts node and entity as null and bufferOffset as zero.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLAdsInterestDeserializer.class)
@JsonSerialize(using = GraphQLAdsInterestSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAdsInterest implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
	public static final Parcelable.Creator<GraphQLAdsInterest> CREATOR = new GraphQLAdsInterest$1();
	@Nullable

	@JsonProperty("id")
	private String id;
	@Nullable

	@JsonProperty("name")
	private String name;
	@Nullable

	@JsonProperty("url")
	private String urlString;
	@Nullable

	private GraphQLNode node;
	@Nullable

	private GraphQLEntity entity;

	public int bufferOffset;

	public GraphQLAdsInterest() {
		this.node = null;
		this.entity = null;
		this.bufferOffset = 0;
		this.id = null;
		this.name = null;
		this.urlString = null;
	}

	/**
	 * Reads the strings in the same order that writeToParcel writes them; reordering either side
	 * would swap the values.
	 */
	GraphQLAdsInterest(Parcel parcel) {
		this.node = null;
		this.entity = null;
		this.bufferOffset = 0;
		this.id = parcel.readString();
		this.name = parcel.readString();
		this.urlString = parcel.readString();
	}

	/**
	 * Copies only the three strings from the builder, so node, entity and bufferOffset keep their
	 * defaults.
	 */
	GraphQLAdsInterest(GraphQLAdsInterest$Builder graphqlAdsInterest$Builder) {
		this.node = null;
		this.entity = null;
		this.bufferOffset = 0;
		this.id = graphqlAdsInterest$Builder.id;
		this.name = graphqlAdsInterest$Builder.name;
		this.urlString = graphqlAdsInterest$Builder.urlString;
	}

	@JsonGetter("id")
	@Nullable
	public String getId() {
		return id;
	}

	@JsonGetter("name")
	@Nullable
	public String getName() {
		return name;
	}

	@JsonGetter("url")
	@Nullable
	public String getUrlString() {

		return this.urlString;
	}

	/**
	 * Returns the same id field as getId.
	 */
	@Nullable
	public String getIdString() {
		return this.id;
	}

	@Nonnull
	public Map<String, FbJsonField> getJsonFields() {
		// Returns the deserializer's shared, unmodifiable map, which is keyed by JSON name and
		// holds field handles rather than values.
		return GraphQLAdsInterestDeserializer.jsonFields;
	}

	@Override
	public GraphQLObjectType.ObjectType getModelObjectType() {
		return GraphQLObjectType.ObjectType.AdsInterest;
	}

	@Override
	public void accept(GraphQLModelVisitor graphqlModelVisitor) {
		// No child models are visited, so the visit and after-visit calls run back to back on this
		// object.
		graphqlModelVisitor.visitModel(this);
		graphqlModelVisitor.afterVisitModel(this);
	}

	@Override
	public Object clone() {
		try {
			// Object.clone makes a shallow copy, which is enough here because the strings are
			// immutable. Any Throwable is rethrown unchecked through rethrow.
			return super.clone();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void readFromBuffer(ByteBuffer byteBuffer, int n) {
		// Reads slots 0, 1 and 2 of the table at position n; these are the same indexes that
		// writeToBuffer uses for id, name and url.
		this.id = FlatBuffer.getString(byteBuffer, n, 0);
		this.name = FlatBuffer.getString(byteBuffer, n, 1);
		this.urlString = FlatBuffer.getString(byteBuffer, n, 2);
	}

	public int writeToBuffer(FlatBufferBuilder flatBufferBuilder) {
		// Reserves three field slots, and each addString fills the slot with its index. endObject
		// returns the offset of the finished table.
		flatBufferBuilder.startObject(3);
		flatBufferBuilder.addString(0, this.id);
		flatBufferBuilder.addString(1, this.name);
		flatBufferBuilder.addString(2, this.urlString);
		return flatBufferBuilder.endObject();
	}

	@Override
	public int describeContents() {
		// Zero means that no special content flags are reported for the Parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int n) {
		parcel.writeString(this.id);
		parcel.writeString(this.name);
		parcel.writeString(this.urlString);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets the compiler treat the throw as unchecked, so clone needs
		// no throws clause. The RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
