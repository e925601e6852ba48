/*
 * Immutable holder for one edge of the suggest-edits cards list, wrapping a single nullable
 * section node. Instances come from a Builder, from a Parcel through CREATOR, or from JSON through
 * the deserializer named on the class. getNode and getSuggestEditsSection expose the same node,
 * and accept carries a visitor on into that node. The parcel write and read paths must stay
 * symmetric, since each reads back exactly what the other writes.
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
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel implements SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges, Cloneable {
    /**
     * Android looks up this static field to rebuild instances; createFromParcel hands the parcel
     * to the private Parcel constructor, so that constructor must read exactly what writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel>() {
        @Override
        public SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel(parcel);
        }

        @Override
        public SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel[] newArray(int size) {
            return new SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel[size];
        }
    };
    public int state = 0;
    /**
     * Edge payload filled from the JSON key "node"; it is final, so it is fixed at construction
     * and shared with any clone.
     */
    @JsonProperty("node")
    @Nullable
    final SuggestEditsModels$SuggestEditsSectionModel node;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts from an empty Builder, so node takes whatever that Builder holds by default instead
     * of being set here.
     */
    private SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel() {
        this(new SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel$Builder());
    }

    @Nullable
    public SuggestEditsModels$SuggestEditsSectionModel getNode() {
        return this.node;
    }

    private SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel(Parcel parcel) {
        // Reads the single parcelable that writeToParcel wrote, using the section model's class
        // loader so its concrete class can be resolved; a null written there reads back as null.
        this.node = (SuggestEditsModels$SuggestEditsSectionModel) parcel.readParcelable(SuggestEditsModels$SuggestEditsSectionModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes node as the only value, with its class name, and passes the flags through; adding
        // a field means changing this and the Parcel constructor together, in the same order.
        parcel.writeParcelable(this.node, i);
    }

    private SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the static map held by the deserializer class, so every instance shares one
        // field map.
        return SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModel_EdgesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SuggestEditsCardsEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel decides whether to descend; when it returns false the node is skipped, but
        // afterVisitModel below still runs, so each visit is paired with an after call.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.node != null) {
                this.node.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            // Because the class is Cloneable, Object.clone makes a shallow copy that shares the
            // same node instance; any throwable is passed on unchecked through rethrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public SuggestEditsInterfaces$SuggestEditsSection getSuggestEditsSection() {
        // Exposes node through the interface type, returning null when no node is set.
        return getNode();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the throwable leaves as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
