/*
 * Immutable value holding one span, an offset and a length, within a business-info text value,
 * with JSON read and written by the named generated deserializer and serializer. It travels
 * between Android components as a Parcelable, copies itself with clone, acts as a leaf for a
 * GraphQLModelVisitor and converts to the shared GraphQLEntityAtRange model. Parcel writing and
 * the Parcel constructor must agree on field order.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLEntityAtRange$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModel_RangesModelDeserializer.class)
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModel_RangesModelSerializer.class)
public final class PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel implements PageInformationDataInterfaces$PageInformationData$BusinessInfo$Value$Ranges, Cloneable {
    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel> CREATOR = new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel$1();
    @JsonProperty("length")
    final int length;
    @JsonProperty("offset")
    final int offset;

    private PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel() {
        this(new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel$Builder());
    }

    @Deprecated
    public GraphQLEntityAtRange toGraphQLEntityAtRange() {
        // Both ints are copied unchanged, so a range at offset 4 with length 7 becomes an entity
        // range with the same 4 and 7.
        GraphQLEntityAtRange$Builder builder = new GraphQLEntityAtRange$Builder();
        builder.setOffset(this.offset);
        builder.setLength(this.length);
        return builder.build();
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.EntityAtRange;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // A range has no child models, so the visitor gets its enter and exit calls back to back.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Offset is written before length, and the Parcel constructor reads them in the same
        // order; swapping either side would exchange the two values.
        parcel.writeInt(this.offset);
        parcel.writeInt(this.length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel(Parcel parcel) {
        this.offset = parcel.readInt();
        this.length = parcel.readInt();
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies both int fields. CloneNotSupportedException cannot arise because
            // the class implements Cloneable, and any other throwable is rethrown unchanged.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, which every instance shares, rather than building
        // a new one per call.
        return PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModel_RangesModelDeserializer.jsonFieldMap;
    }

    private PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel$Builder b) {
        this.offset = b.offset;
        this.length = b.length;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable
        // propagates unwrapped. The RuntimeException return type exists only so callers can write
        // throw in front of the call.
        throw (T) thrown;
    }
}
