/*
 * Immutable result of a full contacts sync: a list of contact models plus a page-info model
 * carrying the cursors and the has-next-page flag. getNodes never returns null and substitutes an
 * empty list, while getPageInfo may return null. Parceling writes the node list with writeList and
 * then the page info as a nested Parcelable; the Parcel constructor reads them back in that order,
 * using class loaders that match the element types. accept offers the visitor this model first
 * and, only if it returns true, each node in list order and then the page info.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ContactGraphQLModels_ContactsSyncFullModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_ContactsSyncFullModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$ContactsSyncFullModel implements ContactGraphQLInterfaces$ContactsSyncFull, Cloneable {
    /**
     * Parcelable factory the Android runtime uses to recreate instances through the byte overload
     * below.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$ContactsSyncFullModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$ContactsSyncFullModel>() {
        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$ContactsSyncFullModel createFromParcel(Parcel parcel) {
            return new ContactGraphQLModels$ContactsSyncFullModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ContactGraphQLModels$ContactsSyncFullModel[] newArray(int i) {
            return new ContactGraphQLModels$ContactsSyncFullModel[i];
        }
    };
    public int hashCodeCache;
    @Nullable
    @JsonProperty("nodes")
    final ImmutableList<ContactGraphQLModels$ContactModel> nodes;
    @Nullable
    @JsonProperty("page_info")
    final ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel pageInfo;

    /**
     * The byte argument is ignored; it only distinguishes this overload from the private Parcel
     * constructor so CREATOR can call it.
     */
    ContactGraphQLModels$ContactsSyncFullModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Starts from a fresh builder; the builder constructor then turns a null node list into an
     * empty one.
     */
    private ContactGraphQLModels$ContactsSyncFullModel() {
        this(new ContactGraphQLModels$ContactsSyncFullModel$Builder());
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$ContactsSyncFull
    @Nonnull
    public final ImmutableList<ContactGraphQLModels$ContactModel> getNodes() {
        // Guards against a null field so callers can iterate without checking; on the builder path
        // the field already holds an empty list instead of null.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    @Override // com.facebook.contacts.graphql.ContactGraphQLInterfaces$ContactsSyncFull
    @Nullable
    public final ContactGraphQLInterfaces$ContactsSyncFull$PageInfo getPageInfo() {
        // Widens the concrete page-info model to the interface type; the result may be null.
        return getPageInfoModel();
    }

    @Nullable
    private ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel getPageInfoModel() {
        return this.pageInfo;
    }

    private ContactGraphQLModels$ContactsSyncFullModel(Parcel parcel) {
        this.hashCodeCache = 0;
        // readArrayList needs ContactModel's class loader to recreate each element that writeList
        // stored, and the mutable list it returns is converted to the ImmutableList the field
        // requires.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ContactGraphQLModels$ContactModel.class.getClassLoader()));
        // readParcelable returns null when writeToParcel wrote a null page info, so the field
        // stays nullable after a round trip.
        this.pageInfo = (ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel) parcel.readParcelable(ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Nodes are written before the page info, the same order the Parcel constructor reads
        // them.
        parcel.writeList(this.nodes);
        parcel.writeParcelable(this.pageInfo, i);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable node list and page-info object.
            // Any throwable is rethrown unchanged via sneakyThrow.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ContactGraphQLModels$ContactsSyncFullModel(ContactGraphQLModels$ContactsSyncFullModel$Builder builder) {
        this.hashCodeCache = 0;
        // A missing node list becomes an empty one, so instances built through a builder never
        // hold null nodes.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, one map shared by all instances.
        return ContactGraphQLModels_ContactsSyncFullModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model, different from the 603 its page info returns.
        return 156;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true. Nodes come first, in list order,
        // then the page info, and null children are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.nodes != null) {
                Iterator<ContactGraphQLModels$ContactModel> it = this.nodes.iterator();
                while (it.hasNext()) {
                    ContactGraphQLModels$ContactModel next = it.next();
                    next.accept(graphQLModelVisitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
