/*
 * Model of text with entity ranges plus aggregated ranges: a nullable text string, a list of range
 * models and a list of aggregated range models. Jackson maps them under ranges, text and
 * aggregated_ranges through the generated serializer and deserializer, and parcels carry them as
 * list, string, list. Both lists default to empty, so getRanges and visitors see empty lists
 * rather than null. The model reports the TextWithEntities object type.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModelDeserializer.class)
@JsonSerialize(using = ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel
    implements Cloneable, ApiSharedFragmentsGraphQLInterfaces$DefaultTextWithEntitiesWithAggregatedRangesFields, CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields
{

    public static final Parcelable.Creator<ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel> CREATOR =
        new ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$ParcelableCreator();

    @JsonProperty("ranges")
    @Nonnull
    ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> ranges;
    @JsonProperty("aggregated_ranges")
    @Nonnull
    ImmutableList<ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel> aggregatedRanges;
    @JsonProperty("text")
    @Nullable
    String text;

    public ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel()
    {
        // Empty lists satisfy the @Nonnull fields before JSON fills them; text stays null.
        ranges = ImmutableList.of();
        aggregatedRanges = ImmutableList.of();
    }

    protected ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel(Parcel parcel)
    {
        // The read order must match writeToParcel: ranges, text, aggregated ranges. Each list is
        // read with its element class's loader so the parcelled models inside can be recreated,
        // then it is wrapped as an immutable list.
        ranges = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class.getClassLoader()));
        text = parcel.readString();
        aggregatedRanges = ImmutableListHelper.toImmutableList(parcel.readArrayList(ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Written in exactly the order the parcel constructor reads back; a null text is written
        // and read back as null.
        parcel.writeList(ranges);
        parcel.writeString(text);
        parcel.writeList(aggregatedRanges);
    }

    @Override
    public Object clone()
    {
        try
        {
            // super.clone is shallow, so the copy shares the same list and string instances;
            // neither ImmutableList nor String can be modified through either copy.
            return super.clone();
        } catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        return com.facebook.api.graphql.ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModelDeserializer.jsonFields;
    }

    @Nonnull
    public ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> getRanges()
    {
        // If ranges was set to null, an empty list is returned instead, so callers never receive
        // null.
        if (ranges == null)
        {
            return ImmutableList.of();
        } else
        {
            return ranges;
        }
    }

    @Nullable
    public String getText()
    {
        // May be null, for example when the JSON had no text field or a null string was parcelled.
        return text;
    }

    public GraphQLObjectType.ObjectType getObjectType()
    {
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    public void accept(GraphQLModelVisitor visitor)
    {
        // visitModel decides whether the three fields are walked, and afterVisitModel always runs.
        // Each field visit passes both the JSON name and the Java field name, for example
        // aggregated_ranges and aggregatedRanges.
        if (visitor.visitModel(this))
        {
            visitor.visitListField("ranges", "ranges", ranges, this);
            visitor.visitStringField("text", "text", text, this);
            visitor.visitListField("aggregated_ranges", "aggregatedRanges", aggregatedRanges, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure makes this cast unchecked, so any throwable, checked or not, leaves clone
        // unwrapped.
        throw (T) thrown;
    }

}
