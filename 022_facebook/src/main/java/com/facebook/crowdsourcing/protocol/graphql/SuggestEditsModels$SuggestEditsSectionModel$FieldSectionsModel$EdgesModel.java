/*
 * Wraps one optional field model as the edge of a connection, under the "node" JSON key. getField
 * exposes the node through the interface type, and node() returns the concrete model. Parceling
 * writes and reads just that one nested Parcelable. accept forwards the visit into the node when
 * the visitor allows it and there is a node, then ends its own visit.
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

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel implements SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges, Cloneable {
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel>() {
        @Override
        public final SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel(parcel);
        }

        @Override
        public final SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel[i];
        }
    };
    /**
     * Public and writable; each constructor starts it at 0, and a clone carries over its current
     * value.
     */
    public int cachedHash;

    @JsonProperty("node")
    @Nullable
    final SuggestEditsModels$SuggestEditsFieldModel node;

    @Override
    public final SuggestEditsInterfaces$SuggestEditsField getField() {
        // Returns the same object as node(), typed as the interface; it is null when no node was
        // set.
        return node();
    }

    private SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel() {
        // Delegates to the builder constructor with an empty builder; node then takes that
        // builder's default.
        this(new SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel$Builder());
    }

    @Nullable
    public final SuggestEditsModels$SuggestEditsFieldModel node() {
        // Returns the stored reference, which may be null if the builder, JSON or parcel supplied
        // none.
        return this.node;
    }

    private SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel(Parcel parcel) {
        this.cachedHash = 0;
        // Mirrors writeToParcel: one nested Parcelable, found through the field model's class
        // loader. A null node reads back as null.
        this.node = (SuggestEditsModels$SuggestEditsFieldModel) parcel.readParcelable(SuggestEditsModels$SuggestEditsFieldModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags are passed to the node's own writeToParcel.
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone refers to the same node instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel$Builder builder) {
        this.cachedHash = 0;
        // No default is applied, so node stays null if the builder has none.
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by every instance.
        return SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModel_EdgesModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SuggestEditsFieldSectionsEdge;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // node() is called for both the check and the call, and both return the same final field.
        // If visitModel returns false, the node is skipped, but afterVisitModel still runs.
        if (visitor.visitModel(this) && node() != null) {
            node().accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged without a throws clause
        // at the call site.
        throw (T) thrown;
    }
}
