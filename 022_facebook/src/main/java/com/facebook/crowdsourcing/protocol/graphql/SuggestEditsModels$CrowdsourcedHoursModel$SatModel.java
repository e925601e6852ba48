/*
 * Stores one start/end pair of long values from a crowdsourced-hours result and reports TimeRange
 * as its GraphQL object type. It is created from the builder, by Jackson through the annotated
 * deserializer and serializer, or from an Android Parcel through CREATOR. Both fields are final
 * primitives, so an instance is fixed once built and a clone is fully separate. Visitors reach it
 * as a leaf.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedHoursModel_SatModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedHoursModel_SatModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedHoursModel$SatModel implements SuggestEditsInterfaces$CrowdsourcedHours$Sat, Cloneable {
    
    /**
     * Rebuilds instances by passing each Parcel to the private Parcel constructor; newArray only
     * sizes a typed array of nulls.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedHoursModel$SatModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedHoursModel$SatModel>() {
        public SuggestEditsModels$CrowdsourcedHoursModel$SatModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedHoursModel$SatModel[size];
        }

        public SuggestEditsModels$CrowdsourcedHoursModel$SatModel createFromParcel(Parcel source) {
            return new SuggestEditsModels$CrowdsourcedHoursModel$SatModel(source);
        }
    };

    
    public int flags = 0;
    @JsonProperty("start")
    final long start;
    @JsonProperty("end")
    final long end;

    private SuggestEditsModels$CrowdsourcedHoursModel$SatModel() {
        this(new SuggestEditsModels$CrowdsourcedHoursModel$SatModel$Builder());
    }

    private SuggestEditsModels$CrowdsourcedHoursModel$SatModel(Parcel source) {
        // Reads mirror the order in writeToParcel: start=100 and end=250 are written as 100 then
        // 250 and read back identically, while reversing these lines would quietly swap the
        // values.
        start = source.readLong();
        end = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(end);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies both primitive fields, so the clone shares no state with this
            // instance.
            return super.clone();
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Copies the builder's start and end as given, with no comparison between them; only the
     * no-arg constructor in this class can reach this private constructor.
     */
    private SuggestEditsModels$CrowdsourcedHoursModel$SatModel(SuggestEditsModels$CrowdsourcedHoursModel$SatModel$Builder builder) {
        super();
        this.start = builder.start;
        this.end = builder.end;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return SuggestEditsModels_CrowdsourcedHoursModel_SatModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TimeRange;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // No children exist, so whatever visitModel returns, afterVisitModel runs straight after
        // it.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows the given throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
