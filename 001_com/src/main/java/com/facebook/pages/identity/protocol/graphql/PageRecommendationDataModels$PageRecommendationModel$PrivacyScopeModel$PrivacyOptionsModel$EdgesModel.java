/*
 * Represents one entry in a list of privacy options: a selection flag paired with a nullable
 * GraphQLPrivacyOption node. It converts to and from JSON through the annotated generated classes,
 * to and from an Android Parcel, and to and from GraphQLPrivacyOptionsContentEdge. The privacy
 * options list model holds these entries, parcels them as a list and calls accept on each one.
 * Both fields are final and set once by a constructor.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyOptionsContentEdge;
import com.facebook.graphql.model.GraphQLPrivacyOptionsContentEdge$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_PrivacyOptionsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_PrivacyOptionsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel implements PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$PrivacyOptions$Edges, Cloneable {
    public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> CREATOR = new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$1();
    /**
     * A primitive, so the flag has no null state; in parcel form it is stored as a single byte.
     */
    @JsonProperty("is_currently_selected")
    final boolean isCurrentlySelected;
    @JsonProperty("node")
    @Nullable
    final GraphQLPrivacyOption node;

    @Deprecated
    public GraphQLPrivacyOptionsContentEdge toGraphQLPrivacyOptionsContentEdge() {
        GraphQLPrivacyOptionsContentEdge$Builder builder = new GraphQLPrivacyOptionsContentEdge$Builder();
        // Both fields copy straight across; the node is the same GraphQLPrivacyOption type on both
        // sides, so it needs no conversion step.
        builder.setIsCurrentlySelected(this.isCurrentlySelected);
        builder.setNode(this.node);
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel fromGraphQLPrivacyOptionsContentEdge(@Nullable GraphQLPrivacyOptionsContentEdge edge) {
        // Null in gives null out, rather than a model with default fields.
        if (edge == null) {
            return null;
        }
        return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$Builder().setIsCurrentlySelected(edge.isCurrentlySelected()).setNode(edge.getNode()).build();
    }

    private PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel() {
        this(new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$Builder());
    }

    @Override
    public boolean isCurrentlySelected() {
        return this.isCurrentlySelected;
    }

    @Override
    @Nullable
    public GraphQLPrivacyOption getNode() {
        return this.node;
    }

    PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel(Parcel parcel) {
        // Reads must follow the write order in writeToParcel: the flag byte first, then the node.
        // For example, a stored byte 1 becomes true, while 0 or any other byte becomes false.
        this.isCurrentlySelected = parcel.readByte() == (byte) 1;
        // GraphQLPrivacyOption's class loader is passed so that readParcelable can locate that
        // type's CREATOR while unmarshalling.
        Class cls = GraphQLPrivacyOption.class;
        this.node = (GraphQLPrivacyOption) parcel.readParcelable(cls.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the flag as byte 1 for true and 0 for false, the form the Parcel constructor
        // decodes.
        parcel.writeByte((byte) (this.isCurrentlySelected ? 1 : 0));
        // writeParcelable accepts null, so an absent node round-trips as null.
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone refers to the same node object.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$Builder builder) {
        this.isCurrentlySelected = builder.isCurrentlySelected;
        this.node = builder.node;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by every instance.
        return PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_PrivacyOptionsModel_EdgesModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getGraphQLObjectType() {
        return GraphQLObjectType.ObjectType.PrivacyOptionsContentEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The node is visited only when visitModel returns true and the node is non-null;
        // afterVisitModel runs in every case, so each visitor call stays paired.
        if (graphQLModelVisitor.visitModel(this) && this.node != null) {
            this.node.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
