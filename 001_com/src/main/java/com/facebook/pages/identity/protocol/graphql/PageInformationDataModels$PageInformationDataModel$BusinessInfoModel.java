/*
 * Immutable business-info entry made of a label, a GraphQLBusinessInfoType and an optional text
 * value held as a ValueModel. Converting to GraphQLBusinessInfo, visiting and parceling all pass
 * through to the nested value, so the value's own conversion, visit and Parcelable code run inside
 * this model's. JSON binding uses the named generated deserializer and serializer.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLBusinessInfoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLBusinessInfo;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_BusinessInfoModelDeserializer.class)
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_BusinessInfoModelSerializer.class)
public final class PageInformationDataModels$PageInformationDataModel$BusinessInfoModel implements PageInformationDataInterfaces$PageInformationData$BusinessInfo, Cloneable {
    public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel> CREATOR = new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$1();
    @JsonProperty("label")
    @Nullable
    final String label;
    @JsonProperty("type")
    @Nullable
    final GraphQLBusinessInfoType type;
    @JsonProperty("value")
    @Nullable
    final PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel value;

    private PageInformationDataModels$PageInformationDataModel$BusinessInfoModel() {
        this(new PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$Builder());
    }

    @Deprecated
    public GraphQLBusinessInfo toGraphQLBusinessInfo() {
        com.facebook.graphql.model.GraphQLBusinessInfo$Builder builder = new com.facebook.graphql.model.GraphQLBusinessInfo$Builder();
        // Label and type are copied even when null; only value needs a guard, because it is
        // dereferenced to convert it.
        builder.setLabel(this.label);
        builder.setType(this.type);
        if (this.value != null) {
            // The nested value becomes a GraphQLTextWithEntities, and its ranges are converted in
            // turn.
            builder.setValue(this.value.toGraphQLTextWithEntities());
        }
        return builder.build();
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.BusinessInfo;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The value subtree is entered only when visitModel returns true and a value exists;
        // afterVisitModel always follows.
        if (visitor.visitModel(this) && this.value != null) {
            this.value.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is label, type, value, and the Parcel constructor reads the same three in the
        // same order; any reordering would misread the stream.
        parcel.writeString(this.label);
        // The enum type is written as a Serializable, so it comes back through readSerializable
        // and a cast.
        parcel.writeSerializable(this.type);
        parcel.writeParcelable(this.value, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    PageInformationDataModels$PageInformationDataModel$BusinessInfoModel(Parcel parcel) {
        this.label = parcel.readString();
        this.type = (GraphQLBusinessInfoType) parcel.readSerializable();
        // readParcelable uses the ValueModel class loader to find its creator, and a null value
        // written by writeParcelable reads back as null.
        this.value = (PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel) parcel.readParcelable(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel.class.getClassLoader());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PageInformationDataModels_PageInformationDataModel_BusinessInfoModelDeserializer.jsonFieldMap;
    }

    private PageInformationDataModels$PageInformationDataModel$BusinessInfoModel(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$Builder b) {
        this.label = b.label;
        this.type = b.type;
        // Unlike ValueModel's ranges, nothing here gets a default, so unset builder fields stay
        // null.
        this.value = b.value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
