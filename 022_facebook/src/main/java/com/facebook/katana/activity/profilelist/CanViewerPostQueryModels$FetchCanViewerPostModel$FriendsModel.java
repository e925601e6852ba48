/*
 * Immutable GraphQL friends-connection model that holds a list of friend node models. Its Parcel,
 * JSON and visitor paths all run through the nodes list. writeToParcel writes it as a list, and
 * the Parcel constructor rebuilds an ImmutableList from it. getJsonFields exposes the
 * deserializer's field map, and accept walks into each node so a visitor can reach every friend id
 * below this connection.
 */
package com.facebook.katana.activity.profilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonSerializer
@JsonSerialize(using = CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelSerializer.class)
@JsonDeserialize(using = CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel
    implements CanViewerPostQueryInterfaces$FetchCanViewerPost$Friends, Cloneable
{

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// writeList writes each node through writeValue, so reading it back needs a class loader
		// that can find NodesModel; the Parcel constructor supplies one.
		parcel.writeList(nodes);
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
		return CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelDeserializer.jsonFieldMap;
	}

	public GraphQLObjectType.ObjectType getObjectType()
	{
		return GraphQLObjectType.ObjectType.FriendsConnection;
	}

	@Override
	public void accept(GraphQLModelVisitor graphqlmodelvisitor)
	{
		// Children are visited only when visitModel returns true and the list is present, but
		// afterVisitModel runs for this model in either case. With two nodes the order is
		// visitModel(this), node1, node2, afterVisitModel(this).
		if(graphqlmodelvisitor.visitModel(this) && nodes != null) {
			Iterator iterator = nodes.iterator();
			while(iterator.hasNext()) {
				GraphQLVisitableModel node = (GraphQLVisitableModel)iterator.next();
				node.accept(graphqlmodelvisitor);
			}
		}
		graphqlmodelvisitor.afterVisitModel(this);
	}

	public int cachedHashCode;
	@JsonProperty("nodes")
	@Nullable
	final ImmutableList<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel> nodes;
	public static final Parcelable.Creator<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel> CREATOR = new Parcelable.Creator<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel>() {

		public CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel createFromParcel(Parcel parcel) {
			return new CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel(parcel);
		}

		public CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel[] newArray(int i) {
			return new CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel[i];
		}
	};


	private CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel()
	{
		this(new CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$Builder());
	}

	@Nonnull
	public ImmutableList<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel> getNodes()
	{
		ImmutableList<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel> result = nodes;
		// Never returns null, because an absent list reads as an empty ImmutableList. Callers can
		// therefore iterate without a null check.
		if(result == null) {
			result = ImmutableList.of();
		}
		return result;
	}

	private CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel(Parcel parcel)
	{
		cachedHashCode = 0;
		// The result of ImmutableListHelper.toImmutableList is stored directly. Unlike the builder
		// constructor, this path does no null substitution.
		nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel.class.getClassLoader()));
	}

	private CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$Builder builder)
	{
		cachedHashCode = 0;
		// A null builder list becomes an empty ImmutableList, so models built from a builder never
		// hold a null nodes field.
		if(builder.nodes == null) {
			nodes = ImmutableList.of();
			return;
		} else {
			nodes = builder.nodes;
			return;
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
