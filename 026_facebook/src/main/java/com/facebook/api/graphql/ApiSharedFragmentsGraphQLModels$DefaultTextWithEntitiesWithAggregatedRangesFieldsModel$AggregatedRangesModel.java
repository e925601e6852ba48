/*
 * Value model of one aggregated entity range within a text, holding three ints: count, length and
 * offset. Jackson maps them under the JSON names count, length and offset through the generated
 * serializer and deserializer. A parcel stores them as three ints in that fixed order. The model
 * reports the AggregatedEntitiesAtRange object type and lets a model visitor walk the three
 * fields.
 */
package com.facebook.api.graphql;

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

@JsonDeserialize(using = ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModel_AggregatedRangesModelDeserializer.class)
@JsonSerialize(using = ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModel_AggregatedRangesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel
    implements Cloneable, ApiSharedFragmentsGraphQLInterfaces$DefaultTextWithEntitiesWithAggregatedRangesFields$AggregatedRanges
{

    /**
     * Android's parcel machinery looks up this static CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel> CREATOR =
        new ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel$ParcelableCreator();

    @JsonProperty("count")
    int count;
    @JsonProperty("length")
    int length;
    @JsonProperty("offset")
    int offset;

    /**
     * All three fields stay zero until deserialization fills them.
     */
    public ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel()
    {
    }

    protected ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel(Parcel parcel)
    {
        // The reads must follow writeToParcel's order of count, length, offset; swapping two would
        // quietly exchange values, so length 5 and offset 12 would come back as length 12 and
        // offset 5.
        count = parcel.readInt();
        length = parcel.readInt();
        offset = parcel.readInt();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(count);
        parcel.writeInt(length);
        parcel.writeInt(offset);
    }

    @Override
    public Object clone()
    {
        try
        {
            // super.clone copies the three ints field by field. The class implements Cloneable, so
            // the declared CloneNotSupportedException does not occur here, and anything thrown is
            // rethrown unchecked.
            return super.clone();
        } catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        // Every call returns the same static field table from the generated deserializer.
        return com.facebook.api.graphql.ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModel_AggregatedRangesModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType()
    {
        return GraphQLObjectType.ObjectType.AggregatedEntitiesAtRange;
    }

    public void accept(GraphQLModelVisitor visitor)
    {
        // The fields are visited only when visitModel returns true, but afterVisitModel runs
        // either way.
        if (visitor.visitModel(this))
        {
            visitor.visitIntField("count", "count", count, this);
            visitor.visitIntField("length", "length", length, this);
            visitor.visitIntField("offset", "offset", offset, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to the type parameter is erased at run time, so checked throwables pass through
        // without a throws clause. The RuntimeException return type lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }

}
