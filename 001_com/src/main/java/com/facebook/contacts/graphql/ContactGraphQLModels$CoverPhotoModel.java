/*
 * Immutable cover photo value that joins a focus model (two coordinates) and a photo model (three
 * image variants); either may be null. getFocus and getPhoto return them typed as their
 * interfaces, while the public getFocusModel and getPhotoModel return the concrete types.
 * Parceling nests both as Parcelables, focus first, and the Parcel constructor reads them back in
 * that order with each type's class loader. accept passes the visitor down to focus and then
 * photo, but only when visitModel on this model returns true.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ContactGraphQLModels_CoverPhotoModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_CoverPhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$CoverPhotoModel implements ContactGraphQLInterfaces$CoverPhoto, Cloneable {
    /**
     * Parcelable factory the Android runtime uses to rebuild instances through the byte overload.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$CoverPhotoModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$CoverPhotoModel>() {
        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$CoverPhotoModel createFromParcel(Parcel parcel) {
            return new ContactGraphQLModels$CoverPhotoModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$CoverPhotoModel[] newArray(int i) {
            return new ContactGraphQLModels$CoverPhotoModel[i];
        }
    };
    public int hashCodeCache;
    @Nullable
    @JsonProperty("focus")
    final ContactGraphQLModels$CoverPhotoModel$FocusModel focus;
    @Nullable
    @JsonProperty("photo")
    final ContactGraphQLModels$CoverPhotoModel$PhotoModel photo;

    /**
     * The byte argument is ignored; it only gives CREATOR a constructor distinct from the private
     * Parcel one.
     */
    ContactGraphQLModels$CoverPhotoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private ContactGraphQLModels$CoverPhotoModel() {
        // Builds from a fresh builder, so focus and photo take that builder's initial values.
        this(new ContactGraphQLModels$CoverPhotoModel$Builder());
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto
    @Nullable
    public final ContactGraphQLInterfaces$CoverPhoto$Focus getFocus() {
        // Interface view of the focus model; callers that need the concrete type use
        // getFocusModel, which returns the same object.
        return getFocusModel();
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto
    @Nullable
    public final ContactGraphQLInterfaces$CoverPhoto$Photo getPhoto() {
        // Interface view of the photo model, the same object getPhotoModel returns.
        return getPhotoModel();
    }

    @Nullable
    public final ContactGraphQLModels$CoverPhotoModel$FocusModel getFocusModel() {
        return this.focus;
    }

    @Nullable
    public final ContactGraphQLModels$CoverPhotoModel$PhotoModel getPhotoModel() {
        return this.photo;
    }

    private ContactGraphQLModels$CoverPhotoModel(Parcel parcel) {
        this.hashCodeCache = 0;
        // Each readParcelable passes the nested type's class loader so that type can be resolved.
        // A null written by writeToParcel comes back as null, and focus must be read before photo.
        this.focus = (ContactGraphQLModels$CoverPhotoModel$FocusModel) parcel.readParcelable(ContactGraphQLModels$CoverPhotoModel$FocusModel.class.getClassLoader());
        this.photo = (ContactGraphQLModels$CoverPhotoModel$PhotoModel) parcel.readParcelable(ContactGraphQLModels$CoverPhotoModel$PhotoModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Focus is written before photo, matching the Parcel constructor's read order.
        parcel.writeParcelable(this.focus, i);
        parcel.writeParcelable(this.photo, i);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same focus and photo objects. Any throwable is
            // rethrown as is via sneakyThrow.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ContactGraphQLModels$CoverPhotoModel(ContactGraphQLModels$CoverPhotoModel$Builder builder) {
        this.hashCodeCache = 0;
        this.focus = builder.focus;
        this.photo = builder.photo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, shared by all instances.
        return ContactGraphQLModels_CoverPhotoModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model.
        return 278;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends only when visitModel returns true, visiting focus before photo and skipping
        // whichever is null.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.focus != null) {
                this.focus.accept(graphQLModelVisitor);
            }
            if (this.photo != null) {
                this.photo.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
