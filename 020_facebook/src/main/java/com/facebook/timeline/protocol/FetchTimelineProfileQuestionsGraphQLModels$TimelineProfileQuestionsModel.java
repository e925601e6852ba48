/*
 * Models the viewer-level result of a profile question fetch, holding one connection of answered
 * questions and one of unanswered questions; either may be null. It is filled from a builder, from
 * JSON through the annotated serializer classes, or from a Parcel. Each connection is exposed both
 * as its concrete model and, through the Fields getters, as the interface type. accept drives a
 * visitor down into both connections, answered first.
 */
package com.facebook.timeline.protocol;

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

@JsonDeserialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel
	implements FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineProfileQuestions, Cloneable
{

	@Override
	public Object clone()
	{
		try
		{
			// The copy shares both connection objects with the original rather than cloning them.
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
		// Children are visited only when visitModel returns true, and a null connection is
		// skipped; afterVisitModel is called whatever visitModel returned.
		if(graphqlmodelvisitor.visitModel(this))
		{
			if(answeredQuestions != null)
				answeredQuestions.accept(graphqlmodelvisitor);
			if(unansweredQuestions != null)
				unansweredQuestions.accept(graphqlmodelvisitor);
		}
		graphqlmodelvisitor.afterVisitModel(this);
	}

	@Nonnull
	public Map<String, FbJsonField> getJsonFields()
	{
		return FetchTimelineProfileQuestionsGraphQLModels_TimelineProfileQuestionsModelDeserializer.jsonFieldMap;
	}

	public GraphQLObjectType.ObjectType getGraphQLObjectType()
	{
		// Reports Viewer, the type of the object whose two connections this model carries.
		return GraphQLObjectType.ObjectType.Viewer;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// Answered is written before unanswered, and the Parcel constructor reads them in that
		// same order; swapping one side alone would load each connection into the wrong field. The
		// flags value i is passed on to both nested writes.
		parcel.writeParcelable(answeredQuestions, i);
		parcel.writeParcelable(unansweredQuestions, i);
	}

	@Nullable
	public FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel getAnsweredQuestions()
	{
		return answeredQuestions;
	}

	@Override
	public FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineAnsweredProfileQuestionsConnectionFields getAnsweredQuestionsFields()
	{
		// Returns the same object as getAnsweredQuestions, widened to the interface type; null
		// passes through unchanged.
		return getAnsweredQuestions();
	}

	@Nullable
	public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel getUnansweredQuestions()
	{
		return unansweredQuestions;
	}

	@Override
	public FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionsConnectionFields getUnansweredQuestionsFields()
	{
		// Mirrors getAnsweredQuestionsFields for the unanswered connection, returning null when
		// that field is null.
		return getUnansweredQuestions();
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel(FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel$Builder builder)
	{
		answeredQuestions = builder.answeredQuestions;
		unansweredQuestions = builder.unansweredQuestions;
	}


	FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel(Parcel parcel)
	{
		// readParcelable needs each model's class loader to find its CREATOR; a null written by
		// writeParcelable comes back as null.
		answeredQuestions = (FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel)parcel.readParcelable(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel.class.getClassLoader());
		unansweredQuestions = (FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel)parcel.readParcelable(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel.class.getClassLoader());
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel()
	{
		this(new FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel$Builder());
	}

	public static final Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel> CREATOR = new FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel$1();
	public int cachedHashCode = 0;
	@JsonProperty("answered_questions")
	@Nullable
	final FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel answeredQuestions;
	@JsonProperty("unanswered_questions")
	@Nullable
	final FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionsConnectionFieldsModel unansweredQuestions;

}
