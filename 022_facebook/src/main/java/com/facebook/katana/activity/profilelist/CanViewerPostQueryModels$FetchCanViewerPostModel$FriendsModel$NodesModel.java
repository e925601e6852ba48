/*
 * Immutable GraphQL model for one friend node that carries only a nullable id string and reports
 * itself as a User object. It crosses process boundaries as an Android Parcel: writeToParcel
 * writes the id, and CREATOR reads it back through the Parcel constructor. It moves through JSON
 * via the serializer and deserializer named in its annotations, and getJsonFields exposes that
 * deserializer's field map. Visitors treat it as a leaf.
 */
package com.facebook.katana.activity.profilelist;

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

@AutoGenJsonSerializer
@JsonSerialize(using = CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModel_NodesModelSerializer.class)
@JsonDeserialize(using = CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModel_NodesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel
    implements CanViewerPostQueryInterfaces$FetchCanViewerPost$Friends$Nodes, Cloneable
{

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// The Parcel format is only the id string. The Parcel constructor must read it back in the
		// same single step, and a null id comes back as null.
		parcel.writeString(id);
	}

	@Override
	public Object clone()
	{
		try {
			// Object.clone makes a shallow copy that shares the same id reference. Because the
			// class implements Cloneable, super.clone does not throw here.
			return super.clone();
		} catch(CloneNotSupportedException exception) {
			throw sneakyThrow(exception);
		}
	}

	@Nullable
	public String getId()
	{
		return id;
	}

	@Nonnull
	public Map<String, FbJsonField> getJsonFields()
	{
		return CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModel_NodesModelDeserializer.jsonFieldMap;
	}

	public GraphQLObjectType.ObjectType getObjectType()
	{
		return GraphQLObjectType.ObjectType.User;
	}

	@Override
	public void accept(GraphQLModelVisitor graphqlmodelvisitor)
	{
		graphqlmodelvisitor.visitModel(this);
		// This is a leaf with no children, so afterVisitModel follows visitModel whatever
		// visitModel returns.
		graphqlmodelvisitor.afterVisitModel(this);
	}

	public static final Parcelable.Creator<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel> CREATOR = new Parcelable.Creator<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel>() {

		public CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel createFromParcel(Parcel parcel) {
			return new CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel(parcel);
		}

		public CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel[] newArray(int size) {
			return new CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel[size];
		}
	};
	public int cachedHashCode;
	@JsonProperty("id")
	@Nullable
	final String id;

	private CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel()
	{
		this(new CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel$Builder());
	}

	@Nullable
	public String getNodeId()
	{
		// Returns the same value as getId.
		return id;
	}

	private CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel(Parcel parcel)
	{
		cachedHashCode = 0;
		id = parcel.readString();
	}

	private CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel$Builder builder)
	{
		cachedHashCode = 0;
		// The builder's id is copied as is, so a null id stays null and is not replaced by a
		// default.
		id = builder.id;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
