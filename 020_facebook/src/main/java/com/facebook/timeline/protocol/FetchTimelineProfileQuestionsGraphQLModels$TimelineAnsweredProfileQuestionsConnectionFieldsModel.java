/*
 * Wraps a list of answered profile question models as a connection, filled from a builder, from
 * JSON through the annotated serializer classes, or from a Parcel. The nodes list is the only
 * state. The builder constructor replaces a null list with an empty one, and getNodes does the
 * same on read, so callers get a non-null list from either. accept walks the visitor into each
 * node before closing with afterVisitModel.
 */
package com.facebook.timeline.protocol;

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

@JsonDeserialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionsConnectionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionsConnectionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel
	implements FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineAnsweredProfileQuestionsConnectionFields, Cloneable
{

	@Override
	public Object clone()
	{
		try
		{
			// Object.clone copies the field reference, so the clone and the original share one
			// nodes list.
			return super.clone();
		}
		catch(Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}

	@Override
	public void accept(GraphQLModelVisitor graphqlmodelvisitor)
	{
		// The second if is the body of the first, so nodes are visited only when visitModel
		// returns true. afterVisitModel runs in either case, for example exactly once for an empty
		// list.
		if(graphqlmodelvisitor.visitModel(this))
		if(nodes != null)
		{
			for(Iterator unmodifiableiterator = nodes.iterator(); unmodifiableiterator.hasNext();)
			{
				// Each element must implement GraphQLVisitableModel, or this cast throws
				// ClassCastException.
				GraphQLVisitableModel timelineansweredprofilequestionfields = (GraphQLVisitableModel)unmodifiableiterator.next();
				timelineansweredprofilequestionfields.accept(graphqlmodelvisitor);
			}

		}
		graphqlmodelvisitor.afterVisitModel(this);
	}

	@Nonnull
	public Map<String, FbJsonField> getJsonFields()
	{
		return FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionsConnectionFieldsModelDeserializer.jsonFieldMap;
	}

	public GraphQLObjectType.ObjectType getGraphQLObjectType()
	{
		return GraphQLObjectType.ObjectType.ProfileQuestionsConnection;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// writeList stores each element along with its type. The Parcel constructor reads them
		// back using the answered question model's class loader so those elements can be
		// recreated.
		parcel.writeList(nodes);
	}

	@Override
	@Nonnull
	public ImmutableList<FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel> getNodes()
	{
		// A null field maps to an empty immutable list, so callers never receive null from this
		// getter.
		return nodes != null ? nodes : ImmutableList.of();
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel$Builder builder)
	{
		if(builder.nodes == null)
			nodes = ImmutableList.of();
		else
			nodes = builder.nodes;
	}


	FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel(Parcel parcel)
	{
		// readArrayList returns a plain ArrayList, and ImmutableListHelper turns it into the
		// ImmutableList type the field holds.
		nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel.class.getClassLoader()));
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel()
	{
		this(new FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel$Builder());
	}

	public static final Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel> CREATOR = new FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel$1();
	public int cachedHashCode = 0;
	@JsonProperty("nodes")
	@Nullable
	final ImmutableList<FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel> nodes;

}
