/*
 * Holds the page-only header fields of a GraphQL Page object and moves them between four forms: a
 * Builder, JSON through the deserializer and serializer named in the Jackson annotations, an
 * Android Parcel, and a flatbuffer table. writeToParcel and the Parcel constructor must handle the
 * fields in one shared order. flatten and initFromFlatBuffer must agree on the same slot indexes,
 * 0 to 14. accept walks the nested models for a GraphQLModelVisitor. When built from a Builder,
 * the three list fields get an empty list instead of null, while the nested models may stay null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeadersPageOnlyFields, Cloneable {
    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel; createFromParcel hands
     * the parcel to the private Parcel constructor, and newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel>() {
        @Override
        public final FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel(parcel);
        }

        @Override
        public final FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel[size];
        }
    };
    public int state;
    @JsonProperty("can_viewer_post_photo_to_timeline")
    boolean canViewerPostPhotoToTimeline;
    @JsonProperty("category_names")
    @Nullable
    ImmutableList<String> categoryNames;
    @JsonProperty("price_range_description")
    @Nullable
    String priceRangeDescription;
    @JsonProperty("super_category_type")
    @Nullable
    GraphQLPageSuperCategoryType superCategoryType;
    @JsonProperty("viewer_acts_as_profile")
    boolean viewerActsAsProfile;
    @JsonProperty("viewer_profile_permissions")
    @Nullable
    ImmutableList<String> viewerProfilePermissions;
    @JsonProperty("hours")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel> hours;
    @JsonProperty("location")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel location;
    @JsonProperty("address")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel address;
    @JsonProperty("page_likers")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel pageLikers;
    @JsonProperty("page_visits")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel pageVisits;
    @JsonProperty("people_talking_about")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel peopleTalkingAbout;
    @JsonProperty("phone_number")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel phoneNumber;
    @JsonProperty("recent_event")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel recentEvent;
    @JsonProperty("admin_info")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel adminInfo;

    /**
     * Builds from a fresh Builder, so every field takes whatever that Builder holds by default,
     * and the three lists become empty if the Builder leaves them null.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Null lists from the builder are replaced by ImmutableList.of(), so categoryNames,
     * viewerProfilePermissions and hours are never null after this constructor. The scalar fields
     * and nested models are copied as they are and may be null.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$Builder builder) {
        this.state = 0;
        this.canViewerPostPhotoToTimeline = builder.canViewerPostPhotoToTimeline;
        if (builder.categoryNames == null) {
            this.categoryNames = ImmutableList.of();
        } else {
            this.categoryNames = builder.categoryNames;
        }
        this.priceRangeDescription = builder.priceRangeDescription;
        this.superCategoryType = builder.superCategoryType;
        this.viewerActsAsProfile = builder.viewerActsAsProfile;
        if (builder.viewerProfilePermissions == null) {
            this.viewerProfilePermissions = ImmutableList.of();
        } else {
            this.viewerProfilePermissions = builder.viewerProfilePermissions;
        }
        if (builder.hours == null) {
            this.hours = ImmutableList.of();
        } else {
            this.hours = builder.hours;
        }
        this.location = builder.location;
        this.address = builder.address;
        this.pageLikers = builder.pageLikers;
        this.pageVisits = builder.pageVisits;
        this.peopleTalkingAbout = builder.peopleTalkingAbout;
        this.phoneNumber = builder.phoneNumber;
        this.recentEvent = builder.recentEvent;
        this.adminInfo = builder.adminInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModelDeserializer.jsonFieldMap;
    }

    /**
     * Always reports the Page object type, whatever the field values are.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Page;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (this.canViewerPostPhotoToTimeline ? 1 : 0));
        parcel.writeList(this.categoryNames);
        parcel.writeString(this.priceRangeDescription);
        parcel.writeSerializable(this.superCategoryType);
        parcel.writeByte((byte) (this.viewerActsAsProfile ? 1 : 0));
        parcel.writeList(this.viewerProfilePermissions);
        parcel.writeList(this.hours);
        parcel.writeParcelable(this.location, flags);
        parcel.writeParcelable(this.address, flags);
        parcel.writeParcelable(this.pageLikers, flags);
        parcel.writeParcelable(this.pageVisits, flags);
        parcel.writeParcelable(this.peopleTalkingAbout, flags);
        parcel.writeParcelable(this.phoneNumber, flags);
        parcel.writeParcelable(this.recentEvent, flags);
        parcel.writeParcelable(this.adminInfo, flags);
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        return super.clone();
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel(Parcel parcel) {
        // actsAsProfile starts true and is cleared unless the byte read is exactly 1. For example,
        // byte 1 gives true, while byte 0 or byte 2 gives false. This is the same test used for
        // canViewerPostPhotoToTimeline just above.
        boolean actsAsProfile = true;
        this.state = 0;
        this.canViewerPostPhotoToTimeline = parcel.readByte() == (byte) 1;
        // Each readArrayList call is given the class loader of its element type so that the
        // elements can be unmarshalled. String's loader serves the two string lists, and the hour
        // model's loader serves hours.
        this.categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.priceRangeDescription = parcel.readString();
        // The cast is safe only because writeToParcel wrote this slot with writeSerializable of
        // the same enum type.
        this.superCategoryType = (GraphQLPageSuperCategoryType) parcel.readSerializable();
        if (parcel.readByte() != (byte) 1) {
            actsAsProfile = false;
        }
        this.viewerActsAsProfile = actsAsProfile;
        this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.hours = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel.class.getClassLoader()));
        // The nested models come back in the same order writeToParcel wrote them, from location
        // through adminInfo; each may be null if it was written as null.
        this.location = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel.class.getClassLoader());
        this.address = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel.class.getClassLoader());
        this.pageLikers = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel.class.getClassLoader());
        this.pageVisits = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel.class.getClassLoader());
        this.peopleTalkingAbout = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel.class.getClassLoader());
        this.phoneNumber = (FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel.class.getClassLoader());
        this.recentEvent = (FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel.class.getClassLoader());
        this.adminInfo = (FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class.getClassLoader());
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        Iterator it;
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.hours != null) {
                it = this.hours.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.location != null) {
                this.location.accept(graphQLModelVisitor);
            }
            if (this.address != null) {
                this.address.accept(graphQLModelVisitor);
            }
            if (this.pageLikers != null) {
                this.pageLikers.accept(graphQLModelVisitor);
            }
            if (this.pageVisits != null) {
                this.pageVisits.accept(graphQLModelVisitor);
            }
            if (this.peopleTalkingAbout != null) {
                this.peopleTalkingAbout.accept(graphQLModelVisitor);
            }
            if (this.phoneNumber != null) {
                this.phoneNumber.accept(graphQLModelVisitor);
            }
            if (this.recentEvent != null) {
                this.recentEvent.accept(graphQLModelVisitor);
            }
            if (this.adminInfo != null) {
                this.adminInfo.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Writes the nested models first, then a 15-field table in field-index order.
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int actsAsProfileByte = 1;
        // Every nested offset is computed before startObject, so the table opened next only holds
        // references to data that has already been written.
        int[] hoursOffsets = flatBufferBuilder.createModelOffsets(this.hours);
        int locationOffset = flatBufferBuilder.createFlattenable(this.location);
        int addressOffset = flatBufferBuilder.createFlattenable(this.address);
        int pageLikersOffset = flatBufferBuilder.createFlattenable(this.pageLikers);
        int pageVisitsOffset = flatBufferBuilder.createFlattenable(this.pageVisits);
        int peopleTalkingAboutOffset = flatBufferBuilder.createFlattenable(this.peopleTalkingAbout);
        int phoneNumberOffset = flatBufferBuilder.createFlattenable(this.phoneNumber);
        int recentEventOffset = flatBufferBuilder.createFlattenable(this.recentEvent);
        int adminInfoOffset = flatBufferBuilder.createFlattenable(this.adminInfo);
        flatBufferBuilder.startObject(15);
        // The last argument, 0, matches the default that initFromFlatBuffer passes to getByte. A
        // true flag is stored as 1 and reads back as 1 == 1, which gives true.
        flatBufferBuilder.addByte(0, (byte) (this.canViewerPostPhotoToTimeline ? 1 : 0), 0);
        flatBufferBuilder.addStringList(1, this.categoryNames);
        flatBufferBuilder.addString(2, this.priceRangeDescription);
        // The enum goes in slot 3 through addEnum, and initFromFlatBuffer reads slot 3 back as a
        // string through GraphQLPageSuperCategoryType.fromString.
        flatBufferBuilder.addEnum(3, this.superCategoryType);
        // actsAsProfileByte starts at 1 and drops to 0 here, which gives the byte for viewerActsAsProfile.
        if (!this.viewerActsAsProfile) {
            actsAsProfileByte = 0;
        }
        flatBufferBuilder.addByte(4, (byte) actsAsProfileByte, 0);
        flatBufferBuilder.addStringList(5, this.viewerProfilePermissions);
        // Slots 6 to 14 hold the offsets gathered before startObject, kept in the same order as
        // the field declarations from hours to adminInfo.
        flatBufferBuilder.addReferences(6, hoursOffsets);
        flatBufferBuilder.addReference(7, locationOffset);
        flatBufferBuilder.addReference(8, addressOffset);
        flatBufferBuilder.addReference(9, pageLikersOffset);
        flatBufferBuilder.addReference(10, pageVisitsOffset);
        flatBufferBuilder.addReference(11, peopleTalkingAboutOffset);
        flatBufferBuilder.addReference(12, phoneNumberOffset);
        flatBufferBuilder.addReference(13, recentEventOffset);
        flatBufferBuilder.addReference(14, adminInfoOffset);
        return flatBufferBuilder.endObject();
    }

    // Reads the fields back from the table at position offset, using the same indexes as flatten.
    public final void initFromFlatBuffer(ByteBuffer byteBuffer, int offset) {
        // A missing byte slot yields the default 0, so the flag becomes false. Only a stored 1
        // gives true.
        this.canViewerPostPhotoToTimeline = FlatBuffer.getByte(byteBuffer, offset, 0, (byte) 0) == 1;
        this.categoryNames = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(byteBuffer, offset, 1));
        this.priceRangeDescription = FlatBuffer.getString(byteBuffer, offset, 2);
        this.superCategoryType = GraphQLPageSuperCategoryType.fromString(FlatBuffer.getString(byteBuffer, offset, 3));
        this.viewerActsAsProfile = FlatBuffer.getByte(byteBuffer, offset, 4, (byte) 0) == 1;
        this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(byteBuffer, offset, 5));
        // hours and the nested models are rebuilt as model instances from slots 6 to 14. The
        // classes named here must match the types written by flatten for the same index.
        this.hours = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 6, FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel.class));
        this.location = FlatBuffer.getModel(byteBuffer, offset, 7, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$LocationModel.class);
        this.address = FlatBuffer.getModel(byteBuffer, offset, 8, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$AddressModel.class);
        this.pageLikers = FlatBuffer.getModel(byteBuffer, offset, 9, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageLikersModel.class);
        this.pageVisits = FlatBuffer.getModel(byteBuffer, offset, 10, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PageVisitsModel.class);
        this.peopleTalkingAbout = FlatBuffer.getModel(byteBuffer, offset, 11, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PeopleTalkingAboutModel.class);
        this.phoneNumber = FlatBuffer.getModel(byteBuffer, offset, 12, FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel.class);
        this.recentEvent = FlatBuffer.getModel(byteBuffer, offset, 13, FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel.class);
        this.adminInfo = FlatBuffer.getModel(byteBuffer, offset, 14, FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class);
    }
}
