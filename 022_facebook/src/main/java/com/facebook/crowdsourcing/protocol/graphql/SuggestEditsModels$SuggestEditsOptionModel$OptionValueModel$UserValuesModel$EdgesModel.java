/*
 * Wraps one nullable value node as an edge in a list of user values, adding only the edge's own
 * GraphQL type around it. It can be built from a Builder, converted to and from JSON by the
 * generated serializer and deserializer, sent through a Parcel, cloned, and walked by a visitor
 * that steps into the wrapped node. The parcel layout holds a single entry, the node, so the
 * parcel constructor and writeToParcel each touch exactly one value.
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

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModel_EdgesModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel implements SuggestEditsInterfaces$SuggestEditsOption$OptionValue$UserValues$Edges, Cloneable {
    /**
     * Android's Parcel looks up this static CREATOR to rebuild edges; createFromParcel calls the
     * private parcel constructor, and newArray gives a typed array of nulls.
     */
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel[i];
        }
    };
    /**
     * Set to 0 by both constructors and copied as-is by clone.
     */
    public int cachedHash;
    @JsonProperty("node")
    @Nullable
    final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel node;

    /**
     * Delegates to the Builder constructor with a new Builder, so node takes the Builder's
     * starting value.
     */
    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel() {
        this(new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$Builder());
    }

    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel(Parcel parcel) {
        this.cachedHash = 0;
        // Uses the node class's loader so the Parcel can rebuild the nested node, which reads its
        // own fields in its own fixed order.
        this.node = (SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel) parcel.readParcelable(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Reports no special parcel contents such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The node writes its own fields inside this call, so the whole subtree is flattened into
        // the same Parcel.
        parcel.writeParcelable(this.node, i);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies the Builder's node reference as it is, with no default, so node may be null.
     */
    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$Builder builder) {
        this.cachedHash = 0;
        this.node = builder.node;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, shared by all edge instances.
        return SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModel_EdgesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always reports the user-values edge type, independent of what the node holds.
        return GraphQLObjectType.ObjectType.CrowdsourcingUserValuesEdge;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The node is visited only when visitModel returns true and node is non-null;
        // afterVisitModel runs in every case, after any descent into the node.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.node != null) {
                this.node.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the caught throwable leave clone unchanged, with T inferred as
        // an unchecked type so no throws clause is needed.
        throw (T) thrown;
    }
}
