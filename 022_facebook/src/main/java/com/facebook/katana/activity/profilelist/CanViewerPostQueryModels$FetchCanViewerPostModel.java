/*
 * Root GraphQL model for an actor, holding its GraphQL type and an optional friends connection.
 * writeToParcel and the Parcel constructor move both fields in the same order. The annotations tie
 * it to the JSON serializer and deserializer in this package. accept passes visitors down into the
 * friends model and from there to each friend node.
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
@JsonSerialize(using = CanViewerPostQueryModels_FetchCanViewerPostModelSerializer.class)
@JsonDeserialize(using = CanViewerPostQueryModels_FetchCanViewerPostModelDeserializer.class)
@AutoGenJsonDeserializer
public final class CanViewerPostQueryModels$FetchCanViewerPostModel
    implements CanViewerPostQueryInterfaces$FetchCanViewerPost, Cloneable
{

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// The write order here, type then friends, must match the reads in the Parcel constructor.
		// Swapping either side makes readParcelable cast the wrong object.
		parcel.writeParcelable(graphqlObjectType, i);
		parcel.writeParcelable(friends, i);
	}

	@Override
	public Object clone()
	{
		try {
			return super.clone();
		} catch(CloneNotSupportedException exception) {
			throw sneakyThrow(exception);
		}
	}

	@Nonnull
	public Map<String, FbJsonField> getJsonFields()
	{
		return CanViewerPostQueryModels_FetchCanViewerPostModelDeserializer.jsonFieldMap;
	}

	public GraphQLObjectType.ObjectType getObjectType()
	{
		return GraphQLObjectType.ObjectType.Actor;
	}

	@Override
	public void accept(GraphQLModelVisitor graphqlmodelvisitor)
	{
		// The visitor descends into friends only when visitModel returns true and friends is
		// present. afterVisitModel still runs when friends is null or the visitor declines
		// children.
		if(graphqlmodelvisitor.visitModel(this) && friends != null) {
			friends.accept(graphqlmodelvisitor);
		}
		graphqlmodelvisitor.afterVisitModel(this);

	}
	public static final Parcelable.Creator<CanViewerPostQueryModels$FetchCanViewerPostModel> CREATOR = new Parcelable.Creator<CanViewerPostQueryModels$FetchCanViewerPostModel>() {

		public CanViewerPostQueryModels$FetchCanViewerPostModel createFromParcel(Parcel parcel) {
			return new CanViewerPostQueryModels$FetchCanViewerPostModel(parcel);
		}

		public CanViewerPostQueryModels$FetchCanViewerPostModel[] newArray(int i) {
			return new CanViewerPostQueryModels$FetchCanViewerPostModel[i];
		}
	};
	public int cachedHashCode;
	@JsonProperty("friends")
	@Nullable
	final CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel friends;
	/**
	 * Maps to the JSON key __type__. It is separate from getObjectType, which returns Actor
	 * regardless of this field.
	 */
	@JsonProperty("__type__")
	@Nullable
	final GraphQLObjectType graphqlObjectType;

	private CanViewerPostQueryModels$FetchCanViewerPostModel()
	{
		this(new CanViewerPostQueryModels$FetchCanViewerPostModel$Builder());
	}

	@Nullable
	public CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel getFriends()
	{
		// May return null, unlike FriendsModel.getNodes, so callers must check before reading
		// nodes.
		return friends;
	}

	private CanViewerPostQueryModels$FetchCanViewerPostModel(Parcel parcel)
	{
		cachedHashCode = 0;
		// Each readParcelable gets the class loader of the expected type so the stored class can
		// be found. A null written by writeParcelable reads back as null.
		graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
		friends = (CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel)parcel.readParcelable(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel.class.getClassLoader());
	}

	private CanViewerPostQueryModels$FetchCanViewerPostModel(CanViewerPostQueryModels$FetchCanViewerPostModel$Builder builder)
	{
		cachedHashCode = 0;
		graphqlObjectType = builder.graphqlObjectType;
		friends = builder.friends;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
