/*
 * Immutable time range for a page's hours, holding start and end as longs, with JSON handled by
 * the named generated deserializer and serializer. It converts to the shared GraphQLTimeRange
 * model, acts as a leaf for a GraphQLModelVisitor and round-trips through a Parcel with start
 * written before end.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTimeRange;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_HoursModelDeserializer.class)
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_HoursModelSerializer.class)
public final class PageInformationDataModels$PageInformationDataModel$HoursModel implements PageInformationDataInterfaces$PageInformationData$Hours, Cloneable {
    /**
     * Android finds this static field by name when it recreates an instance from a Parcel.
     */
    public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$HoursModel> CREATOR = new PageInformationDataModels$PageInformationDataModel$HoursModel$1();
    @JsonProperty("end")
    final long end;
    @JsonProperty("start")
    final long start;

    private PageInformationDataModels$PageInformationDataModel$HoursModel() {
        this(new PageInformationDataModels$PageInformationDataModel$HoursModel$Builder());
    }

    @Deprecated
    public GraphQLTimeRange toGraphQLTimeRange() {
        com.facebook.graphql.model.GraphQLTimeRange$Builder builder = new com.facebook.graphql.model.GraphQLTimeRange$Builder();
        // Start and end are copied unchanged, with no check that start comes before end; a range
        // of 100 to 200 becomes a GraphQLTimeRange with start 100 and end 200.
        builder.setStart(this.start);
        builder.setEnd(this.end);
        return builder.build();
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TimeRange;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so the visitor sees the enter and exit calls back to back.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Start is written before end, even though the fields are declared end first. The Parcel
        // constructor must keep this start-then-end order, or the two values swap.
        parcel.writeLong(this.start);
        parcel.writeLong(this.end);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    PageInformationDataModels$PageInformationDataModel$HoursModel(Parcel parcel) {
        this.start = parcel.readLong();
        this.end = parcel.readLong();
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies both longs; CloneNotSupportedException cannot occur because the
            // class implements Cloneable.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PageInformationDataModels_PageInformationDataModel_HoursModelDeserializer.jsonFieldMap;
    }

    private PageInformationDataModels$PageInformationDataModel$HoursModel(PageInformationDataModels$PageInformationDataModel$HoursModel$Builder b) {
        this.start = b.start;
        this.end = b.end;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
