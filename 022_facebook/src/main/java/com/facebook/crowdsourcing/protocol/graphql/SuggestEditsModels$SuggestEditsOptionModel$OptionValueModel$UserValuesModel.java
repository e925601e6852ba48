/*
 * Holds a list of edge models read from the "edges" JSON key, and can be written to and rebuilt
 * from an Android Parcel. Instances are made from a builder or a parcel, and JSON goes through the
 * named deserializer and serializer classes. The builder path turns a null list into an empty one.
 * accept walks the model tree: it reports itself to the visitor, visits each edge only if the
 * visitor agrees, then calls afterVisitModel whether or not it went into the edges.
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

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel implements SuggestEditsInterfaces$SuggestEditsOption$OptionValue$UserValues, Cloneable {
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel>() {
        @Override
        public final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel(parcel);
        }

        @Override
        public final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel[i];
        }
    };
    /**
     * Public and writable; each constructor here starts it at 0, and clone copies whatever value
     * it holds at that moment.
     */
    public int cachedHash;

    @JsonProperty("edges")
    @Nullable
    final ImmutableList<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel> edges;

    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel() {
        // Passes a fresh builder to the builder constructor, so this path gets the same
        // null-to-empty rule for edges.
        this(new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$Builder());
    }

    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel(Parcel parcel) {
        this.cachedHash = 0;
        // Must read back exactly what writeToParcel writes; the edge class's loader lets the
        // parcel find the element types while it rebuilds the list.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.edges);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares this edges list and copies
            // the current cachedHash.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$Builder builder) {
        this.cachedHash = 0;
        // A builder whose edges is null yields ImmutableList.of(), so an instance built this way
        // never holds a null list.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, so every instance shares that one map.
        return SuggestEditsModels_SuggestEditsOptionModel_OptionValueModel_UserValuesModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CrowdsourcingUserValuesConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Because of the short-circuit, a false from visitModel skips both the null check and the
        // children. For a list of two edges, each edge's accept runs in list order between
        // visitModel and afterVisitModel.
        if (visitor.visitModel(this) && this.edges != null) {
            // The iterator is raw and each element is cast to GraphQLVisitableModel, so an element
            // of any other type would throw ClassCastException.
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
