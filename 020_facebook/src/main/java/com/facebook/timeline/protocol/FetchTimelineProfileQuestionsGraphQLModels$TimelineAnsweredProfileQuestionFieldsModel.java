/*
 * Holds one profile question's category name as an immutable value that can be built from a
 * builder, read from and written to JSON through the annotated deserializer and serializer, and
 * moved between Android processes as a Parcelable. That single field is the whole state, so
 * writeToParcel and the Parcel constructor must stay in step. accept reports this model to a
 * visitor without visiting any children.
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

@JsonDeserialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel
	implements FetchTimelineProfileQuestionsGraphQLInterfaces$TimelineAnsweredProfileQuestionFields, Cloneable
{

	@Override
	public Object clone()
	{
		try
		{
			// Object.clone gives a shallow copy, so the clone and the original share the same
			// categoryName string reference.
			return super.clone();
		}
		catch(Throwable thrown)
		{
			// rethrow never returns normally; the throw keyword only satisfies the compiler, and
			// the checked CloneNotSupportedException escapes unwrapped.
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
		graphqlmodelvisitor.visitModel(this);
		graphqlmodelvisitor.afterVisitModel(this);
	}

	@Nonnull
	public Map<String, FbJsonField> getJsonFields()
	{
		return FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionFieldsModelDeserializer.fieldsByJsonName;
	}

	public GraphQLObjectType.ObjectType getGraphQLObjectType()
	{
		return GraphQLObjectType.ObjectType.ProfileQuestion;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// Writes only categoryName, which the Parcel constructor reads back with readString; any
		// new field must be written and read in the same order in both places.
		parcel.writeString(categoryName);
	}

	@Override
	@Nullable
	public String getCategoryName()
	{
		return categoryName;
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel$Builder builder)
	{
		categoryName = builder.categoryName;
	}


	FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel(Parcel parcel)
	{
		categoryName = parcel.readString();
	}

	private FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel()
	{
		// Delegates to the builder constructor, so a model made this way carries whatever
		// categoryName a fresh builder holds.
		this(new FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel$Builder());
	}

	public static final Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel> CREATOR = new FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel$1();
	public int cachedHashCode = 0;
	@JsonProperty("category_name")
	@Nullable
	final String categoryName;

}
