/*
 * Immutable holder for a saved object's type tag, id, saved flag, saved state and saved
 * collection, where the collection is the plain SavableTimelineAppCollectionModel. It is filled
 * from a Builder, from JSON through the annotated deserializer and serializer, or from a Parcel
 * whose read order must match writeToParcel. Getters expose the id, the flag and the collection,
 * either as its concrete type or through its interface. accept visits this model and then the
 * collection.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SaveDefaultsGraphQLModels_DefaultSavableObjectFieldsModelDeserializer.class)
@JsonSerialize(using = SaveDefaultsGraphQLModels_DefaultSavableObjectFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel implements Cloneable, SaveDefaultsGraphQLInterfaces$DefaultSavableObjectFields {
    /**
     * createFromParcel hands the Parcel to the private Parcel constructor, which holds the field
     * order.
     */
    public static final Parcelable.Creator<SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel> CREATOR = new Parcelable.Creator<SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel>() {
        @Override // android.os.Parcelable.Creator
        public final SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel createFromParcel(Parcel parcel) {
            return new SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel[] newArray(int i) {
            return new SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel[i];
        }
    };
    /**
     * Set to zero by every constructor; no code in this class changes it afterwards.
     */
    public int cachedHash;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    /**
     * In a Parcel this primitive travels as a single byte, 1 for true and 0 for false.
     */
    @JsonProperty("has_viewer_saved")
    final boolean hasViewerSaved;
    @JsonProperty("viewer_saved_state")
    @Nullable
    final GraphQLSavedState viewerSavedState;
    @JsonProperty("saved_collection")
    @Nullable
    final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savedCollection;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Builds from a fresh builder, so every field takes that builder's initial values.
     */
    private SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel() {
        this(new SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel$Builder());
    }

    /**
     * Copies each builder field once into a final field; later changes to the builder do not
     * affect this instance.
     */
    private SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel(SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel$Builder builder) {
        this.cachedHash = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.hasViewerSaved = builder.hasViewerSaved;
        this.viewerSavedState = builder.viewerSavedState;
        this.savedCollection = builder.savedCollection;
    }

    /**
     * Reads in the order writeToParcel writes: type, id, flag, state, collection. Changing either
     * side alone shifts every following read. Any byte other than 1, such as 0 or 5, yields false.
     */
    private SaveDefaultsGraphQLModels$DefaultSavableObjectFieldsModel(Parcel parcel) {
        this.cachedHash = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.hasViewerSaved = parcel.readByte() == 1;
        this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
        this.savedCollection = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class.getClassLoader());
    }

    public final boolean getHasViewerSaved() {
        return this.hasViewerSaved;
    }

    @Nullable
    public final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel getSavedCollection() {
        return this.savedCollection;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the same object as getSavedCollection, typed as the interface, so it is null
     * whenever that getter returns null.
     */
    @Nullable
    public final SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection getSavedCollectionInterface() {
        return getSavedCollection();
    }

    /**
     * The flags in i are forwarded to both nested Parcelables.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeByte((byte) (this.hasViewerSaved ? 1 : 0));
        parcel.writeSerializable(this.viewerSavedState);
        parcel.writeParcelable(this.savedCollection, i);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // Cloneable is implemented, so super.clone does not raise CloneNotSupportedException;
            // any other throwable is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, shared by every instance.
        return SaveDefaultsGraphQLModels_DefaultSavableObjectFieldsModelDeserializer.fieldMap;
    }

    @Override
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Always Node, independent of graphqlObjectType.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor goes into savedCollection only when visitModel returns true and the
        // collection exists. afterVisitModel always runs, closing the visit of this model.
        boolean visitModel = graphQLModelVisitor.visitModel(this);
        if (visitModel && this.savedCollection != null) {
            this.savedCollection.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T makes Java accept a checked throwable here without declaring it at the
        // call site.
        throw (T) thrown;
    }
}
