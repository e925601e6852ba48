/*
 * Immutable pair of doubles, x and y, that the cover photo model holds as its focus. Values are
 * filled by Jackson, by a builder or from an Android Parcel, where they are written and read back
 * as two raw doubles in x-then-y order. It is a leaf model, so a visitor sees only this object and
 * nothing nested.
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

@JsonDeserialize(using = ContactGraphQLModels_CoverPhotoModel_FocusModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_CoverPhotoModel_FocusModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$CoverPhotoModel$FocusModel implements ContactGraphQLInterfaces$CoverPhoto$Focus, Cloneable {
    /**
     * Parcelable factory the Android runtime uses to rebuild instances via the byte overload.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$CoverPhotoModel$FocusModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$CoverPhotoModel$FocusModel>() {
        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$CoverPhotoModel$FocusModel createFromParcel(Parcel parcel) {
            return new ContactGraphQLModels$CoverPhotoModel$FocusModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$CoverPhotoModel$FocusModel[] newArray(int i) {
            return new ContactGraphQLModels$CoverPhotoModel$FocusModel[i];
        }
    };
    public int hashCodeCache;
    @JsonProperty("x")
    final double x;
    @JsonProperty("y")
    final double y;

    /**
     * The byte argument is ignored; it only gives CREATOR a signature that differs from the
     * private Parcel constructor.
     */
    ContactGraphQLModels$CoverPhotoModel$FocusModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh builder, so x and y take whatever starting values that builder holds.
     */
    private ContactGraphQLModels$CoverPhotoModel$FocusModel() {
        this(new ContactGraphQLModels$CoverPhotoModel$FocusModel$Builder());
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto$Focus
    public final double getX() {
        return this.x;
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$CoverPhoto$Focus
    public final double getY() {
        return this.y;
    }

    private ContactGraphQLModels$CoverPhotoModel$FocusModel(Parcel parcel) {
        this.hashCodeCache = 0;
        // Read order x then y mirrors writeToParcel. Doubles carry no tag in the parcel, so a
        // swapped order would transpose the coordinates without any error.
        this.x = parcel.readDouble();
        this.y = parcel.readDouble();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Must stay in the same x, y order that the Parcel constructor reads.
        parcel.writeDouble(this.x);
        parcel.writeDouble(this.y);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Cloneable is implemented, so this returns a field-by-field copy of both doubles; the
            // catch rethrows any throwable unchanged through sneakyThrow.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ContactGraphQLModels$CoverPhotoModel$FocusModel(ContactGraphQLModels$CoverPhotoModel$FocusModel$Builder builder) {
        this.hashCodeCache = 0;
        this.x = builder.x;
        this.y = builder.y;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, shared by every instance.
        return ContactGraphQLModels_CoverPhotoModel_FocusModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model.
        return 1038;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel's result is ignored because there are no nested models to descend into.
        graphQLModelVisitor.visitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
