/*
 * Immutable page-info value for a full contacts sync: a nullable delta cursor, a nullable end
 * cursor and a has-next-page flag. It implements both the plain contacts page-info interface and
 * the sync-full page-info interface, so code written against either can read it; getDeltaCursor
 * overrides only the sync-full interface. Instances are filled by Jackson, by a builder or from an
 * Android Parcel. The Parcel reader must consume fields in the exact order writeToParcel emits
 * them: delta cursor, end cursor, flag byte.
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

@JsonDeserialize(using = ContactGraphQLModels_ContactsSyncFullModel_PageInfoModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_ContactsSyncFullModel_PageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel implements ContactGraphQLInterfaces$ContactsPageInfo, ContactGraphQLInterfaces$ContactsSyncFull$PageInfo, Cloneable {
    /**
     * Parcelable factory the Android runtime uses to rebuild instances; createFromParcel goes
     * through the package-visible byte overload to the private Parcel constructor.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel>() {
        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel createFromParcel(Parcel parcel) {
            return new ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel[] newArray(int i) {
            return new ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel[i];
        }
    };
    public int hashCodeCache;
    @Nullable
    @JsonProperty("delta_cursor")
    final String deltaCursor;
    @Nullable
    @JsonProperty("end_cursor")
    final String endCursor;
    @JsonProperty("has_next_page")
    final boolean hasNextPage;

    /**
     * The byte argument is ignored; it only separates this overload from the private Parcel
     * constructor so CREATOR can reach it.
     */
    ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel() {
        // Starts from a fresh builder, so all three fields take that builder's initial values.
        this(new ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel$Builder());
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$ContactsSyncFull$PageInfo
    @Nullable
    public final String getDeltaCursor() {
        return this.deltaCursor;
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

    private ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel(Parcel parcel) {
        this.hashCodeCache = 0;
        // Reading order must mirror writeToParcel. Both cursors are plain strings, so swapping
        // these two reads would exchange delta and end cursors without any error.
        this.deltaCursor = parcel.readString();
        this.endCursor = parcel.readString();
        // Only a byte of exactly 1 counts as true, matching the 1 or 0 that writeToParcel writes.
        this.hasNextPage = parcel.readByte() == 1;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order delta cursor, end cursor, then flag byte is the order the Parcel constructor
        // reads back.
        parcel.writeString(this.deltaCursor);
        parcel.writeString(this.endCursor);
        // The flag is encoded as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.hasNextPage ? 1 : 0));
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Cloneable is implemented, so super.clone yields a shallow copy sharing both cursor
            // strings; any throwable is rethrown as is through sneakyThrow.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel$Builder builder) {
        this.hashCodeCache = 0;
        this.deltaCursor = builder.deltaCursor;
        this.endCursor = builder.endCursor;
        this.hasNextPage = builder.hasNextPage;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, shared by every instance.
        return ContactGraphQLModels_ContactsSyncFullModel_PageInfoModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Same fixed type code that ContactsPageInfoModel returns.
        return 603;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitModel result is ignored since this model holds only strings and a flag, with
        // nothing nested to visit.
        graphQLModelVisitor.visitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
