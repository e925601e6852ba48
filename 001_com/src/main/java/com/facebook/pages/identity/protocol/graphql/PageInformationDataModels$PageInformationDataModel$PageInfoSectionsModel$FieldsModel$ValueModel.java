/*
 * Immutable text value made of a nullable text string and a list of RangesModel, each holding an
 * offset, a length and an optional entity. Instances come from a Builder, from JSON through the
 * annotated deserializer and serializer, or from a Parcel. toGraphQLTextWithEntities converts the
 * whole tree, using
 * PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$1
 * to turn each range into a GraphQLEntityAtRange. Visiting walks this model, then each range in
 * list order, then that range's entity.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GeneratedGraphQLTextWithEntities$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModelDeserializer.class)
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel implements PageInformationDataInterfaces$PageInformationData$PageInfoSections$Fields$Value, Cloneable {
    /**
     * Android finds this Creator by the field name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel> CREATOR = new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$3();
    /**
     * Nullable: Parcel-built instances hold whatever ImmutableListHelper.toImmutableList returns,
     * so conversion and visiting both check for null.
     */
    @JsonProperty("ranges")
    @Nullable
    final ImmutableList<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel> ranges;
    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * Builds from a fresh Builder, so text and ranges take that Builder's starting values, with a
     * null list turned into an empty one.
     */
    private PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel() {
        this(new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$Builder());
    }

    @Deprecated
    public GraphQLTextWithEntities toGraphQLTextWithEntities() {
        GeneratedGraphQLTextWithEntities$Builder builder = new GeneratedGraphQLTextWithEntities$Builder();
        builder.setText(this.text);
        if (this.ranges != null) {
            builder.setRanges(ImmutableList.copyOf(Iterables.transform(this.ranges,
                    new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$1(this))));
        }
        return builder.build();
    }

    PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel(Parcel parcel) {
        this.text = parcel.readString();
        // Reads the text and then the range list, matching writeToParcel; the RangesModel class
        // loader lets readArrayList recreate each element.
        this.ranges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        // writeList writes each RangesModel as a Parcelable value, in list order.
        parcel.writeList(this.ranges);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same ranges list, which is immutable.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$Builder builder) {
        this.text = builder.text;
        // A missing list becomes an empty ImmutableList, so instances built from a Builder never
        // hold null ranges.
        if (builder.ranges == null) {
            this.ranges = ImmutableList.of();
        } else {
            this.ranges = builder.ranges;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports TextWithEntities for every instance.
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visitModel returns false, the ranges and their entities are skipped; afterVisitModel
        // still runs, so before and after calls stay paired.
        if (graphQLModelVisitor.visitModel(this)) {
            ImmutableList<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel> immutableList = this.ranges;
            if (immutableList != null) {
                Iterator it = immutableList.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
