/*
 * Holds the list of edge models for a section's field connection, under the "edges" JSON key. The
 * builder path replaces a null list with an empty one, and getEdges also returns an empty list in
 * place of null, so callers can iterate without a null check. The list goes through a parcel as
 * one list value and is rebuilt as an ImmutableList. accept visits each edge in order when the
 * visitor agrees, then closes its own visit.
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

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel implements SuggestEditsInterfaces$SuggestEditsSection$FieldSections, Cloneable {
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel>() {
        @Override
        public final SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel(parcel);
        }

        @Override
        public final SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel[i];
        }
    };
    /**
     * Public and writable; each constructor starts it at 0, and clone copies its current value.
     */
    public int cachedHash;

    @JsonProperty("edges")
    @Nullable
    final ImmutableList<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel> edges;

    private SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel() {
        // Runs the builder constructor with an empty builder, so the null-to-empty rule applies
        // here too.
        this(new SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel> getEdges() {
        // Guards against a null field from construction paths other than the builder; in that case
        // it returns ImmutableList.of(), never null.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    private SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel(Parcel parcel) {
        this.cachedHash = 0;
        // Must match writeToParcel's single writeList. The edge class's loader lets the parcel
        // rebuild each element through its CREATOR.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the whole list as one value; the list's order is kept for the read side.
        parcel.writeList(this.edges);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable edges list.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$Builder builder) {
        this.cachedHash = 0;
        // A null builder list becomes ImmutableList.of(), so a built instance always has a
        // non-null list.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map without making a per-instance copy.
        return SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SuggestEditsFieldSectionsConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // If visitModel returns false, no edge is visited. Otherwise each element is cast to
        // GraphQLVisitableModel and visited in list order, so a non-visitable element would throw
        // ClassCastException. afterVisitModel runs last in both cases.
        if (visitor.visitModel(this) && this.edges != null) {
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Passes the throwable through untouched; the unchecked generic cast hides its checked
        // type from the compiler.
        throw (T) thrown;
    }
}
