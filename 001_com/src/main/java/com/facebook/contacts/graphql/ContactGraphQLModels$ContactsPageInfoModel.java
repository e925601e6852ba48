/*
 * Immutable paging state for a contacts list: a nullable end cursor and a has-next-page flag.
 * Instances are filled by a Jackson deserializer, by a builder, or from an Android Parcel. When
 * parceling, writeToParcel and the Parcel constructor must use the same field order (cursor
 * string, then one flag byte) so a round trip restores both values. accept hands the model to a
 * visitor, and there are no nested models for it to walk.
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

@JsonDeserialize(using = ContactGraphQLModels_ContactsPageInfoModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_ContactsPageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$ContactsPageInfoModel implements ContactGraphQLInterfaces$ContactsPageInfo, Cloneable {
    /**
     * Parcelable factory the Android runtime uses to rebuild instances; createFromParcel reaches
     * the private Parcel constructor through the package-visible byte overload.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$ContactsPageInfoModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$ContactsPageInfoModel>() {
        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$ContactsPageInfoModel createFromParcel(Parcel parcel) {
            return new ContactGraphQLModels$ContactsPageInfoModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$ContactsPageInfoModel[] newArray(int i) {
            return new ContactGraphQLModels$ContactsPageInfoModel[i];
        }
    };
    public int hashCodeCache;
    @Nullable
    @JsonProperty("end_cursor")
    final String endCursor;
    @JsonProperty("has_next_page")
    final boolean hasNextPage;

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * private Parcel constructor so CREATOR can call it.
     */
    ContactGraphQLModels$ContactsPageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh, unfilled builder, so both fields take that builder's starting values.
     */
    private ContactGraphQLModels$ContactsPageInfoModel() {
        this(new ContactGraphQLModels$ContactsPageInfoModel$Builder());
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$ContactsPageInfo
    @Nullable
    public final String getEndCursor() {
        return this.endCursor;
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$ContactsPageInfo
    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    private ContactGraphQLModels$ContactsPageInfoModel(Parcel parcel) {
        this.hashCodeCache = 0;
        this.endCursor = parcel.readString();
        // Only a byte equal to 1 reads as true; writeToParcel writes 1 or 0, so the flag survives
        // a round trip exactly.
        this.hasNextPage = parcel.readByte() == 1;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.endCursor);
        // The boolean is stored as one byte, 1 for true and 0 for false, and must come after the
        // cursor to match the read order.
        parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // The class implements Cloneable, so Object.clone returns a shallow copy sharing the
            // same cursor string; the catch only rethrows whatever is thrown, unchanged, through
            // sneakyThrow.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ContactGraphQLModels$ContactsPageInfoModel(ContactGraphQLModels$ContactsPageInfoModel$Builder builder) {
        this.hashCodeCache = 0;
        this.endCursor = builder.endCursor;
        this.hasNextPage = builder.hasNextPage;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, so every instance hands back the same
        // shared map.
        return ContactGraphQLModels_ContactsPageInfoModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model; the sync-full page info model returns the same value.
        return 603;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The boolean result of visitModel is ignored because this model holds no nested models to
        // descend into.
        graphQLModelVisitor.visitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
