/*
 * Immutable holder for a saved object's type tag, id, saved flag, saved state and saved
 * collection. It can be filled from a Builder, from JSON through the deserializer and serializer
 * named in its annotations, or from an Android Parcel. The Parcel constructor and writeToParcel
 * must handle the five fields in the same order, because a Parcel is read back by position. accept
 * walks a visitor over this model and then into the nested collection, and clone gives a shallow
 * field-for-field copy.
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

@JsonDeserialize(using = SaveDefaultsGraphQLModels_DefaultSavableObjectExtraFieldsModelDeserializer.class)
@JsonSerialize(using = SaveDefaultsGraphQLModels_DefaultSavableObjectExtraFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel implements Cloneable, SaveDefaultsGraphQLInterfaces$DefaultSavableObjectExtraFields {
    /**
     * The Android runtime uses this factory to rebuild instances. createFromParcel passes the
     * Parcel to the private Parcel constructor, so the read order is kept there.
     */
    public static final Parcelable.Creator<SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel> CREATOR = new Parcelable.Creator<SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel>() {
        @Override // android.os.Parcelable.Creator
        public final SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel createFromParcel(Parcel parcel) {
            return new SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel[] newArray(int i) {
            return new SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel[i];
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
     * Primitive, so it is never null; in a Parcel it travels as one byte.
     */
    @JsonProperty("has_viewer_saved")
    final boolean hasViewerSaved;
    @JsonProperty("viewer_saved_state")
    @Nullable
    final GraphQLSavedState viewerSavedState;
    @JsonProperty("saved_collection")
    @Nullable
    final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel savedCollection;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Builds from a fresh builder, so every field takes whatever initial value that builder holds.
     */
    private SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel() {
        this(new SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel$Builder());
    }

    /**
     * Each builder field is copied once into a final field, so later changes to the builder do not
     * reach this instance.
     */
    private SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel$Builder builder) {
        this.cachedHash = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.hasViewerSaved = builder.hasViewerSaved;
        this.viewerSavedState = builder.viewerSavedState;
        this.savedCollection = builder.savedCollection;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: type, id, saved flag, saved state,
     * collection. Swapping any two steps on either side shifts every later read. Only a byte equal
     * to 1 gives true, so 0 or 2 both read as false.
     */
    private SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel(Parcel parcel) {
        this.cachedHash = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.hasViewerSaved = parcel.readByte() == 1;
        // The saved state is read as a Serializable, not a Parcelable, to match writeSerializable
        // below.
        this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
        this.savedCollection = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel) parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel.class.getClassLoader());
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags in i are passed unchanged to the nested Parcelables.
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
            // The class implements Cloneable, so super.clone has no CloneNotSupportedException to
            // raise here; any throwable that does occur is rethrown as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return SaveDefaultsGraphQLModels_DefaultSavableObjectExtraFieldsModelDeserializer.fieldMap;
    }

    @Override
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Always reports Node, whatever graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        boolean visitModel = graphQLModelVisitor.visitModel(this);
        if (visitModel && this.savedCollection != null) {
            this.savedCollection.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast makes Java treat the throw as type T, so a checked exception passes
        // through without a throws clause at the call site. The RuntimeException return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
