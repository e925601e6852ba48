/*
 * Holds the call-to-action text of an unanswered profile question prompt as an immutable value. It
 * is typed in GraphQL as TextWithEntities, but only its plain text string is kept. It is built
 * from a builder, read and written as JSON through the annotated serializer classes, or passed
 * through a Parcel, with text as the only state. accept reports this model to a visitor and has no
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

@JsonDeserialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModel_PromptCallToActionModelDeserializer.class)
@JsonSerialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModel_PromptCallToActionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel
	implements FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineUnansweredProfileQuestionFields$PromptCallToAction, Cloneable
{

	@Override
	public Object clone()
	{
		try
		{
			// Shallow copy: the clone keeps the same text string reference.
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
		// The cast is unchecked, and T is inferred at the call site, which lets a checked
		// exception leave clone without a throws clause.
		throw (T)thrown;
	}

	@Override
	public void accept(GraphQLModelVisitor graphqlmodelvisitor)
	{
		graphqlmodelvisitor.visitModel(this);
		graphqlmodelvisitor.afterVisitModel(this);
	}

	@Nonnull
	public Map<String, FbJsonField> getJsonFields()
	{
		// Returns the deserializer's static field map, one map shared by every instance rather
		// than built per model.
		return FetchTimelineProfileQuestionsGraphQLModels_TimelineUnansweredProfileQuestionFieldsModel_PromptCallToActionModelDeserializer.jsonFieldMap;
	}

	public GraphQLObjectType.ObjectType getGraphQLObjectType()
	{
		return GraphQLObjectType.ObjectType.TextWithEntities;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// text is the only value written, and the Parcel constructor's single readString must stay
		// its counterpart; a null text round-trips as null.
		parcel.writeString(text);
	}

	@Override
	@Nullable
	public String getText()
	{
		return text;
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel(FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel$Builder builder)
	{
		text = builder.text;
	}


	FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel(Parcel parcel)
	{
		text = parcel.readString();
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel()
	{
		// A fresh builder supplies text, so this constructor yields whatever text the builder
		// starts with.
		this(new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel$Builder());
	}

	public static final Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel> CREATOR = new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel$1();
	public int cachedHashCode = 0;
	@JsonProperty("text")
	@Nullable
	final String text;

}
