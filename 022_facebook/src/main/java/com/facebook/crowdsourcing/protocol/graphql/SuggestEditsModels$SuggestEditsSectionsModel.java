/*
 * Page-level model that holds one nullable suggest-edits cards connection under the JSON key
 * crowdsourcing_suggest_edits_cards. Data arrives from JSON through the named deserializer, from a
 * Builder or from a Parcel, and leaves through writeToParcel or the serializer. Both accessors
 * return the same connection, the interface one typed for callers of SuggestEditsSections. accept
 * starts a visitor walk that continues into the connection and from there into each edge and its
 * node.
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

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsSectionsModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsSectionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsSectionsModel implements SuggestEditsInterfaces$SuggestEditsSections, Cloneable {
    /**
     * Android rebuilds this model through this field, which delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionsModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionsModel>() {
        @Override
        public SuggestEditsModels$SuggestEditsSectionsModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsSectionsModel(parcel);
        }

        @Override
        public SuggestEditsModels$SuggestEditsSectionsModel[] newArray(int size) {
            return new SuggestEditsModels$SuggestEditsSectionsModel[size];
        }
    };
    public int state = 0;
    /**
     * The whole cards connection; no constructor defaults it, so it can be null and callers of
     * either getter must check for that.
     */
    @JsonProperty("crowdsourcing_suggest_edits_cards")
    @Nullable
    final SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel crowdsourcingSuggestEditsCards;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses a fresh Builder; the cards field is copied from it unchanged.
     */
    private SuggestEditsModels$SuggestEditsSectionsModel() {
        this(new SuggestEditsModels$SuggestEditsSectionsModel$Builder());
    }

    @Nullable
    public SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel getCrowdsourcingSuggestEditsCards() {
        return this.crowdsourcingSuggestEditsCards;
    }

    private SuggestEditsModels$SuggestEditsSectionsModel(Parcel parcel) {
        // Reads back the one parcelable written by writeToParcel, resolving the connection class
        // through its own loader; that class's CREATOR then reads its edge list in turn.
        this.crowdsourcingSuggestEditsCards = (SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel) parcel.readParcelable(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writing the connection also writes its edges, and each edge writes its node, through
        // their own writeToParcel methods.
        parcel.writeParcelable(this.crowdsourcingSuggestEditsCards, i);
    }

    private SuggestEditsModels$SuggestEditsSectionsModel(SuggestEditsModels$SuggestEditsSectionsModel$Builder builder) {
        this.crowdsourcingSuggestEditsCards = builder.crowdsourcingSuggestEditsCards;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return SuggestEditsModels_SuggestEditsSectionsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // The type reported is Page, unlike the connection and edge models, which report their own
        // card types.
        return GraphQLObjectType.ObjectType.Page;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            // When visitModel returns true the walk descends, and a null connection is simply
            // skipped; afterVisitModel runs either way, after the whole subtree.
            if (this.crowdsourcingSuggestEditsCards != null) {
                this.crowdsourcingSuggestEditsCards.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy that shares the same connection instance with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards getSuggestEditsCards() {
        // Interface view of the same connection; it returns null when none is set.
        return getCrowdsourcingSuggestEditsCards();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked cast lets the caught throwable pass through without being declared.
        throw (T) thrown;
    }
}
