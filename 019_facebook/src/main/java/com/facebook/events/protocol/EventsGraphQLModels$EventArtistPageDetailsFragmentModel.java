/*
 * Models an artist page seen from an event: id, name, url, whether the viewer likes it, and four
 * nested models (about, the likers count, a list of info sections, a profile picture). Data enters
 * from JSON through the annotated deserializer, from a Parcel, from a builder, or from a flat
 * buffer through unpack, and leaves through the matching writer for each form. The Parcel writer
 * and reader share one field order, and pack and unpack share one slot numbering from 0 to 7, so
 * each pair must change together. RoleAssociatedEdgesModel holds lists of these models, and a
 * visitor accepted here walks into each non-null child.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$EventArtistPageDetailsFragmentModel implements EventsGraphQLInterfaces$EventArtistPageDetailsFragment, Flattenable, Cloneable {
    public static final Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel>() {
        @Override // android.os.Parcelable.Creator
        public final EventsGraphQLModels$EventArtistPageDetailsFragmentModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final EventsGraphQLModels$EventArtistPageDetailsFragmentModel[] newArray(int size) {
            return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel[size];
        }
    };
    /**
     * Every reference field may be null; among the getters, only getPageInfoSections substitutes a
     * value (an empty list) for null.
     */
    @JsonProperty("about")
    @Nullable
    EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel about;
    /**
     * Carried as one byte in both the Parcel and flat buffer forms: 1 means true, and any other
     * byte reads as false.
     */
    @JsonProperty("does_viewer_like")
    boolean doesViewerLike;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("page_info_sections")
    @Nullable
    ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel> pageInfoSections;
    @JsonProperty("page_likers")
    @Nullable
    EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel pageLikers;
    @JsonProperty("profile_picture")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @JsonProperty("url")
    @Nullable
    String url;
    public int cachedIndex = 0;

    EventsGraphQLModels$EventArtistPageDetailsFragmentModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private EventsGraphQLModels$EventArtistPageDetailsFragmentModel(Parcel parcel) {
        // Read order must mirror writeToParcel exactly: three strings, one flag byte, about,
        // likers, the sections list, then the picture. Reading out of order would assign values to
        // the wrong fields or misread the stream.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.url = parcel.readString();
        // Only byte 1 yields true, so a stray 2 reads as false.
        this.doesViewerLike = parcel.readByte() == 1;
        this.about = (EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel) parcel.readParcelable(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel.class.getClassLoader());
        this.pageLikers = (EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel) parcel.readParcelable(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel.class.getClassLoader());
        // Each Parcelable child is read with its own class's loader so the Parcel can load that
        // type; the sections list is then converted to an ImmutableList.
        this.pageInfoSections = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel.class.getClassLoader()));
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    }

    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel() {
        // Takes every field from a freshly created builder, so the resulting values are that
        // builder's defaults.
        this(new EventsGraphQLModels$EventArtistPageDetailsFragmentModel$Builder());
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final boolean getDoesViewerLike() {
        return this.doesViewerLike;
    }

    @Nullable
    public final EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel getPageLikers() {
        return this.pageLikers;
    }

    @Nonnull
    public final ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel> getPageInfoSections() {
        // Never returns null: a null field becomes an empty immutable list, so callers can iterate
        // the result without a check.
        return this.pageInfoSections == null ? ImmutableList.of() : this.pageInfoSections;
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
        return this.profilePicture;
    }

    private EventsGraphQLModels$EventArtistPageDetailsFragmentModel(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.url = builder.url;
        this.doesViewerLike = builder.doesViewerLike;
        this.about = builder.about;
        this.pageLikers = builder.pageLikers;
        // Builder input with no sections list is normalized to an empty list here; the other
        // references are assigned as given, nulls included.
        if (builder.pageInfoSections == null) {
            this.pageInfoSections = ImmutableList.of();
        } else {
            this.pageInfoSections = builder.pageInfoSections;
        }
        this.profilePicture = builder.profilePicture;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The page id doubles as the primary key, so two instances with the same id share a key
        // even if their other fields differ.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 656;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, in the order about, likers, each
        // section in list order, then picture; null children are skipped.
        if (visitor.visitModel(this)) {
            if (this.about != null) {
                this.about.accept(visitor);
            }
            if (this.pageLikers != null) {
                this.pageLikers.accept(visitor);
            }
            if (this.pageInfoSections != null) {
                Iterator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel> it = this.pageInfoSections.iterator();
                while (it.hasNext()) {
                    it.next().accept(visitor);
                }
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(visitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder fbb) {
        // Strings and child objects are written before startObject, so that only their offsets are
        // added while the table is open.
        int idOffset = fbb.createString(this.id);
        int nameOffset = fbb.createString(this.name);
        int urlOffset = fbb.createString(this.url);
        int aboutOffset = fbb.createFlattenable(this.about);
        int pageLikersOffset = fbb.createFlattenable(this.pageLikers);
        int pageInfoSectionsOffset = fbb.createFlattenableList(this.pageInfoSections);
        int profilePictureOffset = fbb.createFlattenable(this.profilePicture);
        // Eight slots, numbered 0 to 7; unpack reads the same numbers, so slot 3 must stay the
        // like flag and slot 6 the sections list.
        fbb.startObject(8);
        fbb.addReference(0, idOffset);
        fbb.addReference(1, nameOffset);
        fbb.addReference(2, urlOffset);
        // Example: a doesViewerLike of true stores byte 1 and false stores 0, and unpack compares
        // the stored byte with 1.
        fbb.addByte(3, (byte) (!this.doesViewerLike ? 0 : 1));
        fbb.addReference(4, aboutOffset);
        fbb.addReference(5, pageLikersOffset);
        fbb.addReference(6, pageInfoSectionsOffset);
        fbb.addReference(7, profilePictureOffset);
        return fbb.endObject();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        parcel.writeByte((byte) (this.doesViewerLike ? 1 : 0));
        parcel.writeParcelable(this.about, flags);
        parcel.writeParcelable(this.pageLikers, flags);
        // writeList stores the sections element by element, and the constructor's readArrayList
        // reads them back with the sections class loader.
        parcel.writeList(this.pageInfoSections);
        parcel.writeParcelable(this.profilePicture, flags);
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int currentPosition) {
        this.id = mutableFlatBuffer.getString(currentPosition, 0);
        this.name = mutableFlatBuffer.getString(currentPosition, 1);
        this.url = mutableFlatBuffer.getString(currentPosition, 2);
        this.doesViewerLike = mutableFlatBuffer.getByte(currentPosition, 3) == 1;
        this.about = mutableFlatBuffer.getFlattenable(currentPosition, 4, EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel.class);
        this.pageLikers = mutableFlatBuffer.getFlattenable(currentPosition, 5, EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel.class);
        // Reads the sections list from slot 6 and converts it to an ImmutableList; the three
        // single child models come from slots 4, 5 and 7 as their declared classes.
        this.pageInfoSections = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(currentPosition, 6, EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel.class));
        this.profilePicture = mutableFlatBuffer.getFlattenable(currentPosition, 7, CommonGraphQLModels$DefaultImageFieldsModel.class);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares this instance's child models and list.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
