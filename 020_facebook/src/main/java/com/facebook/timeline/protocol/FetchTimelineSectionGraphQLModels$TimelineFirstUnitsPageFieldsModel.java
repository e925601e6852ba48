/*
 * Holds a page's first timeline section and its list of timeline sections as a GraphQL model with
 * final, nullable fields. An instance comes from a Builder, from JSON through the named generated
 * deserializer, or from a Parcel through CREATOR. The Parcel constructor and writeToParcel must
 * handle the two fields in the same order. accept walks a GraphQLModelVisitor into whichever
 * nested models are present.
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

@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsPageFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsPageFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel implements FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsPageFields, FetchTimelineSectionListGraphQLInterfaces$TimelineSectionList, Cloneable {
    /**
     * CREATOR rebuilds instances through the private Parcel constructor. newArray only allocates
     * an array of nulls for the given length.
     */
    public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel>() {
        @Override
        public final FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel(parcel);
        }

        @Override
        public final FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel[] newArray(int i) {
            return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel[i];
        }
    };
    /**
     * Both constructors set this to 0, and clone copies whatever value it holds.
     */
    public int cachedHashCode;
    @JsonProperty("first_section")
    @Nullable
    final FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel firstSection;
    @JsonProperty("timeline_sections")
    @Nullable
    final FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;

    @Override
    public final FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getTimelineSectionsFields() {
        return getTimelineSectionsModel();
    }

    /**
     * The same sections, as the section list fragment names them.
     */
    @Override
    @Nullable
    public final FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields getSections() {
        return getTimelineSectionsFields();
    }

    /**
     * Delegates to the Builder constructor with a fresh Builder, so both fields take whatever that
     * new Builder holds.
     */
    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel() {
        this(new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel$Builder());
    }

    @Nullable
    public final FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel getTimelineSectionsModel() {
        return this.timelineSections;
    }

    /**
     * Reads firstSection and then timelineSections, the order writeToParcel writes them in.
     * Swapping either side would cast the wrong object. Each read uses the class loader of the
     * expected model class.
     */
    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.firstSection = (FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel.class.getClassLoader());
        this.timelineSections = (FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // 0 tells the Parcelable contract that no special objects, such as file descriptors, are
        // flattened here.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records a null field as null, so the Parcel constructor restores it as
        // null.
        parcel.writeParcelable(this.firstSection, i);
        parcel.writeParcelable(this.timelineSections, i);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same nested section
            // models.
            return super.clone();
        } catch (Throwable throwable) {
            // sneakyThrow passes the checked CloneNotSupportedException on without a throws
            // clause. The throw keyword here only satisfies the compiler, because sneakyThrow
            // never returns.
            throw sneakyThrow(throwable);
        }
    }

    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel$Builder builder) {
        this.cachedHashCode = 0;
        this.firstSection = builder.firstSection;
        this.timelineSections = builder.timelineSections;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map held by the deserializer, not a per-object
        // copy.
        return FetchTimelineSectionGraphQLModels_TimelineFirstUnitsPageFieldsModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Always reports Page, whatever the fields contain.
        return GraphQLObjectType.ObjectType.Page;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true: first firstSection, then
        // timelineSections, with null fields skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.firstSection != null) {
                this.firstSection.accept(graphQLModelVisitor);
            }
            if (this.timelineSections != null) {
                this.timelineSections.accept(graphQLModelVisitor);
            }
        }
        // Runs whether or not visitModel allowed descent, so the visitor always sees a matching
        // after-call.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
