/*
 * Immutable text range with an int offset, an int length and an optional EntityModel, held as one
 * element of a ValueModel's ranges list. It is built from a Builder, from JSON through the
 * annotated deserializer and serializer, or from a Parcel. toGraphQLEntityAtRange copies it,
 * together with its entity, into a GraphQLEntityAtRange. A visitor reaches the entity through
 * accept, so visiting a ValueModel walks its ranges and then each range's entity.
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
import javax.annotation.Nullable;

@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelDeserializer.class)
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel implements PageInformationDataInterfaces$PageInformationData$PageInfoSections$Fields$Value$Ranges, Cloneable {
    /**
     * Android finds this Creator by the field name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel> CREATOR = new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$1();
    /**
     * Nullable; when it is null, conversion leaves the entity unset and accept visits nothing
     * below this range.
     */
    @JsonProperty("entity")
    @Nullable
    final PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel entity;
    @JsonProperty("length")
    final int length;
    @JsonProperty("offset")
    final int offset;

    /**
     * Builds from a fresh Builder, so offset, length and entity take that Builder's starting
     * values.
     */
    private PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel() {
        this(new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$Builder());
    }

    @Deprecated
    public GraphQLEntityAtRange toGraphQLEntityAtRange() {
        GraphQLEntityAtRange$Builder builder = new GraphQLEntityAtRange$Builder();
        builder.setOffset(this.offset);
        builder.setLength(this.length);
        if (this.entity != null) {
            builder.setEntity(this.entity.toGraphQLEntity());
        }
        return builder.build();
    }

    PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel(Parcel parcel) {
        // Order must match writeToParcel: offset, length, then the entity. The entity is read with
        // its own class loader, and a null written by writeParcelable reads back as null.
        this.offset = parcel.readInt();
        this.length = parcel.readInt();
        this.entity = (PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel) parcel.readParcelable(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.offset);
        parcel.writeInt(this.length);
        // Passes the flags on, so the nested entity is written with the same flags as this range.
        parcel.writeParcelable(this.entity, i);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same EntityModel instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$Builder builder) {
        this.offset = builder.offset;
        this.length = builder.length;
        this.entity = builder.entity;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports EntityAtRange for every instance.
        return GraphQLObjectType.ObjectType.EntityAtRange;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visitModel returns false, the entity is skipped. afterVisitModel runs in both cases,
        // so each before call stays paired with an after call.
        if (graphQLModelVisitor.visitModel(this)) {
            PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel entityModel = this.entity;
            if (entityModel != null) {
                entityModel.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
