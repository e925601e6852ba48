/*
 * Immutable connection model holding the ordered list of suggest-edits card edges, each an
 * EdgesModel. The Builder constructor replaces a missing list with an empty one, and getEdges does
 * the same for any null left in the field, so callers always get a non-null list. writeToParcel
 * and the Parcel constructor move the list as one Android list value. accept visits the connection
 * before each edge, in list order.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel implements SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards, Cloneable {
    /**
     * Entry point Android uses to rebuild a connection from a Parcel; it delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel>() {
        @Override
        public SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel(parcel);
        }

        @Override
        public SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel[] newArray(int size) {
            return new SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel[size];
        }
    };
    public int state = 0;
    /**
     * Edge list from the JSON key "edges"; it is marked nullable, and getEdges turns null into an
     * empty list.
     */
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel> edges;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the Builder constructor with a fresh Builder; if that Builder's edges are null,
     * the model gets an empty list.
     */
    private SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel() {
        this(new SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$Builder());
    }

    @Override
    @Nonnull
    public ImmutableList<SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel> getEdges() {
        // Example: a model whose edges field is null returns ImmutableList.of(), so a loop over
        // the result runs zero times instead of throwing.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    private SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel(Parcel parcel) {
        // readArrayList rebuilds the list written by writeList, loading each element through the
        // EdgesModel class loader so it comes back as that type; the result is then wrapped as an
        // ImmutableList.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the whole list as one value, each element tagged with its type; this must match
        // readArrayList in the Parcel constructor.
        parcel.writeList(this.edges);
    }

    private SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$Builder builder) {
        // A null list from the Builder becomes an empty list, so a model built with no edges
        // reports zero edges rather than null.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports the connection type, while each element reports the edge type.
        return GraphQLObjectType.ObjectType.SuggestEditsCardsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            // Each element is cast to GraphQLVisitableModel and visited in list order; if
            // visitModel returned false, all edges are skipped, but afterVisitModel still runs.
            if (this.edges != null) {
                Iterator it = this.edges.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same edges list object, and an ImmutableList
            // cannot be modified through either copy.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked cast lets the caught throwable leave as is without a throws clause.
        throw (T) thrown;
    }
}
