/*
 * Holds a user's first timeline section and the user's timeline section list as a GraphQL model
 * with two final, nullable fields. It is built from a Builder, from JSON through the named
 * generated serializer pair, or from a Parcel. It differs from the page variant in two ways:
 * firstSection is a GraphQLTimelineSectionsConnection with its own getter, and the reported type
 * is User. Parcel reads and writes must keep the same field order. accept hands the visitor to
 * each present child.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel implements FetchTimelineSectionGraphQLInterfaces$TimelineFirstSection, FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserFields, FetchTimelineSectionListGraphQLInterfaces$TimelineSectionList, Cloneable {
    /**
     * Creates instances from a Parcel through the private Parcel constructor. newArray returns an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel>() {
        @Override
        public final FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel(parcel);
        }

        @Override
        public final FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel[] newArray(int i) {
            return new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel[i];
        }
    };
    /**
     * Starts at 0 in both constructors. clone carries the current value into the copy.
     */
    public int cachedHashCode;
    @JsonProperty("first_section")
    @Nullable
    final GraphQLTimelineSectionsConnection firstSection;
    @JsonProperty("timeline_sections")
    @Nullable
    final FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;

    /**
     * Widens the concrete timelineSections model to its interface type. The result is null
     * whenever the field is null.
     */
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
        // Delegates to getTimelineSectionsFields, so both accessors always return the same object.
        return getTimelineSectionsFields();
    }

    /**
     * Builds through a fresh Builder, so the fields get that Builder's initial values.
     */
    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel() {
        this(new FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel$Builder());
    }

    @Override
    @Nullable
    public final GraphQLTimelineSectionsConnection getFirstSection() {
        // Returns the connection object held by this model. The same reference is returned on
        // every call.
        return this.firstSection;
    }

    @Nullable
    public final FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel getTimelineSectionsModel() {
        return this.timelineSections;
    }

    /**
     * The read order, firstSection then timelineSections, must match writeToParcel. A mismatch
     * would fail the casts or swap data.
     */
    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.firstSection = (GraphQLTimelineSectionsConnection) parcel.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
        this.timelineSections = (FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A null field is written as null and comes back as null in the Parcel constructor.
        parcel.writeParcelable(this.firstSection, i);
        parcel.writeParcelable(this.timelineSections, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone points at the same firstSection and timelineSections
            // objects.
            return super.clone();
        } catch (Throwable throwable) {
            // Rethrows through sneakyThrow, which throws the original throwable unchanged. The
            // outer throw never actually runs.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies the Builder's two values by reference. Later changes to the Builder do not reach this
     * object, but changes inside the shared models do.
     */
    private FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel$Builder builder) {
        this.cachedHashCode = 0;
        this.firstSection = builder.firstSection;
        this.timelineSections = builder.timelineSections;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, which is shared by all instances.
        return FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserFieldsModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Fixed at User for every instance.
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel returning false skips both children. When it returns true, firstSection is
        // visited before timelineSections, and null fields are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.firstSection != null) {
                this.firstSection.accept(graphQLModelVisitor);
            }
            if (this.timelineSections != null) {
                this.timelineSections.accept(graphQLModelVisitor);
            }
        }
        // Called even when visitModel declined descent.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
