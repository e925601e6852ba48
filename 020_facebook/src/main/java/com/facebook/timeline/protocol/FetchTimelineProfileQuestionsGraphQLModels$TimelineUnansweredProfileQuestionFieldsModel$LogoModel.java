/*
 * Holds the URI string of the logo image for an unanswered profile question as an immutable value.
 * It can be built from a builder, read and written as JSON through the annotated serializer
 * classes, or passed through a Parcel. uri is the only state, so writeToParcel and the Parcel
 * constructor each touch just that string. accept reports this model to a visitor, with no
 * children to descend into.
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

@JsonDeserialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModel_LogoModelDeserializer.class)
@JsonSerialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModel_LogoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel
	implements FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields$Logo, Cloneable
{

	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch(Throwable thrown)
		{
			// Object.clone throws CloneNotSupportedException only for classes that are not
			// Cloneable; this class implements Cloneable, so the catch is reached only by errors,
			// which rethrow passes on unwrapped.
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
		// visitModel's result is ignored because there are no children to skip; afterVisitModel
		// always follows.
		graphqlmodelvisitor.visitModel(this);
		graphqlmodelvisitor.afterVisitModel(this);
	}

	@Nonnull
	public Map<String, FbJsonField> getJsonFields()
	{
		return FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModel_LogoModelDeserializer.jsonFieldMap;
	}

	public GraphQLObjectType.ObjectType getGraphQLObjectType()
	{
		return GraphQLObjectType.ObjectType.Image;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// Must match the single readString in the Parcel constructor; a null uri is written and
		// read back as null.
		parcel.writeString(uri);
	}

	@Override
	@Nullable
	public String getUri()
	{
		return uri;
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel$Builder builder)
	{
		uri = builder.uri;
	}


	FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel(Parcel parcel)
	{
		uri = parcel.readString();
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel()
	{
		// The no-argument constructor goes through the builder, so both paths set uri in one
		// place.
		this(new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel$Builder());
	}

	public static final Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel> CREATOR = new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$LogoModel$1();
	public int cachedHashCode = 0;
	@JsonProperty("uri")
	@Nullable
	final String uri;

}
