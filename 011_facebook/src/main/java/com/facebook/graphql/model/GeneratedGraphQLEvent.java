/*
 * Holds one event's data as immutable public fields bound by Jackson to the JSON keys in the
 * annotations, and copies the whole object across an Android Parcel. writeToParcel writes every
 * field in one fixed sequence, and the Parcel constructor reads them back in that identical
 * sequence. The Parcel carries no field names, so adding, removing or reordering a field on one
 * side without the other shifts and miscasts every later value. Nested model objects travel
 * through writeParcelable/readParcelable with their own class loaders, booleans as single bytes,
 * the two enums as Serializable values, and the name tokens as a list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLEvent implements Parcelable {
    /**
     * Parcel readers locate this field by name; the creator builds the concrete GraphQLEvent
     * through its Parcel constructor.
     */
    public static final Creator<GraphQLEvent> CREATOR = new GeneratedGraphQLEventCreator();
    private GraphQLEntity entity = null;
    private GraphQLNode node = null;
    private GraphQLPlace place = null;
    private GraphQLProfile profile = null;
    @JsonProperty("big_picture_url")
    public final GraphQLImage bigPictureUrl;
    @JsonProperty("can_viewer_join")
    public final boolean canViewerJoin;
    @JsonProperty("can_viewer_post")
    public final boolean canViewerPost;
    @JsonProperty("contextual_name")
    public final String contextualName;
    @JsonProperty("cover_photo")
    public final GraphQLFocusedPhoto coverPhoto;
    /**
     * Although deprecated, it still occupies its own slot in the Parcel between coverPhoto and
     * eventDescription, so removing it means changing both the reader and the writer.
     */
    @Deprecated
    @JsonProperty("event_cover_photo")
    public final GraphQLFocusedPhoto eventCoverPhoto;
    @JsonProperty("event_description")
    public final GraphQLTextWithEntities eventDescription;
    @JsonProperty("event_members")
    public final GraphQLEventMembersConnection eventMembers;
    @JsonProperty("event_place")
    public final GraphQLPlace eventPlace;
    @JsonProperty("facepile_large")
    public final GraphQLImage facepileLarge;
    @JsonProperty("facepile_single")
    public final GraphQLImage facepileSingle;
    @JsonProperty("facepile_small")
    public final GraphQLImage facepileSmall;
    @JsonProperty("huge_picture_url")
    public final GraphQLImage hugePictureUrl;
    @JsonProperty("id")
    public final String id;
    @JsonProperty("is_all_day")
    public final boolean isAllDay;
    @JsonProperty("location")
    public final GraphQLLocation location;
    @JsonProperty("map_zoom_level")
    public final int mapZoomLevel;
    @JsonProperty("name")
    public final String name;
    @JsonProperty("name_search_tokens")
    public final ImmutableList<String> nameSearchTokens;
    @JsonProperty("place_type")
    public final GraphQLPlaceType placeType;
    @JsonProperty("privacy_scope")
    public final GraphQLPrivacyScope privacyScope;
    @JsonProperty("profile_photo")
    public final GraphQLPhoto profilePhoto;
    @JsonProperty("profile_picture")
    public final GraphQLImage profilePicture;
    @JsonProperty("profile_picture_high_res")
    public final GraphQLImage profilePictureHighRes;
    @JsonProperty("profile_picture_is_silhouette")
    public final boolean profilePictureIsSilhouette;
    @JsonProperty("report_info")
    public final GraphQLReportInfo reportInfo;
    @JsonProperty("small_picture_url")
    public final GraphQLImage smallPictureUrl;
    @JsonProperty("social_context")
    public final GraphQLTextWithEntities socialContext;
    @JsonProperty("time_range")
    public final GraphQLEventTimeRange timeRange;
    @JsonProperty("url")
    public final String urlString;
    @JsonProperty("viewer_guest_status")
    public final GraphQLEventGuestStatus viewerGuestStatus;

    /**
     * Empty instance: references are null, booleans false and the zoom level 0. Both enums are set
     * to their unset marker instead of null, so the enum fields are non-null on an instance built
     * this way.
     */
    public GeneratedGraphQLEvent() {
        this.bigPictureUrl = null;
        this.canViewerJoin = false;
        this.canViewerPost = false;
        this.contextualName = null;
        this.coverPhoto = null;
        this.eventCoverPhoto = null;
        this.eventDescription = null;
        this.eventMembers = null;
        this.eventPlace = null;
        this.facepileLarge = null;
        this.facepileSingle = null;
        this.facepileSmall = null;
        this.hugePictureUrl = null;
        this.id = null;
        this.isAllDay = false;
        this.location = null;
        this.mapZoomLevel = 0;
        this.name = null;
        this.nameSearchTokens = null;
        this.placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.privacyScope = null;
        this.profilePhoto = null;
        this.profilePicture = null;
        this.profilePictureHighRes = null;
        this.profilePictureIsSilhouette = false;
        this.reportInfo = null;
        this.smallPictureUrl = null;
        this.socialContext = null;
        this.timeRange = null;
        this.urlString = null;
        this.viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Each boolean is one byte, and
     * only 1 means true: a byte of 1 yields true, while 0 or any other value yields false. The
     * flag local is reused for canViewerPost and isAllDay.
     */
    protected GeneratedGraphQLEvent(Parcel parcel) {
        boolean flag;
        // Starts true and is cleared below unless the silhouette byte equals 1.
        boolean isSilhouette = true;
        this.bigPictureUrl = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.canViewerJoin = parcel.readByte() == (byte) 1;
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.canViewerPost = flag;
        this.contextualName = parcel.readString();
        this.coverPhoto = (GraphQLFocusedPhoto) parcel.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
        this.eventCoverPhoto = (GraphQLFocusedPhoto) parcel.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
        this.eventDescription = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.eventMembers = (GraphQLEventMembersConnection) parcel.readParcelable(GraphQLEventMembersConnection.class.getClassLoader());
        this.eventPlace = (GraphQLPlace) parcel.readParcelable(GraphQLPlace.class.getClassLoader());
        this.facepileLarge = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.facepileSingle = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.facepileSmall = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.hugePictureUrl = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.id = parcel.readString();
        if (parcel.readByte() == (byte) 1) {
            flag = true;
        } else {
            flag = false;
        }
        this.isAllDay = flag;
        this.location = (GraphQLLocation) parcel.readParcelable(GraphQLLocation.class.getClassLoader());
        this.mapZoomLevel = parcel.readInt();
        this.name = parcel.readString();
        // List elements are resolved with the String class loader; a list written as null comes
        // back from readArrayList as null before being passed to ImmutableListHelper.
        this.nameSearchTokens = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        // Enums are read back as Serializable and cast, so the field gets whatever constant was
        // written, including the unset marker.
        this.placeType = (GraphQLPlaceType) parcel.readSerializable();
        this.privacyScope = (GraphQLPrivacyScope) parcel.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        this.profilePhoto = (GraphQLPhoto) parcel.readParcelable(GraphQLPhoto.class.getClassLoader());
        this.profilePicture = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.profilePictureHighRes = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        // Example: a stored byte of 0 is not 1, so isSilhouette drops to false; a byte of 1 leaves
        // it true.
        if (parcel.readByte() != (byte) 1) {
            isSilhouette = false;
        }
        this.profilePictureIsSilhouette = isSilhouette;
        this.reportInfo = (GraphQLReportInfo) parcel.readParcelable(GraphQLReportInfo.class.getClassLoader());
        this.smallPictureUrl = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.socialContext = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.timeRange = (GraphQLEventTimeRange) parcel.readParcelable(GraphQLEventTimeRange.class.getClassLoader());
        this.urlString = parcel.readString();
        this.viewerGuestStatus = (GraphQLEventGuestStatus) parcel.readSerializable();
    }

    /**
     * The flags are passed to every nested writeParcelable.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // Holds 1 for true and 0 for false, matching the reader's test against 1.
        int canViewerPostByte;
        // Defaults to 1 and is set to 0 below when the photo is not a silhouette.
        int silhouetteByte = 1;
        parcel.writeParcelable(this.bigPictureUrl, flags);
        parcel.writeByte((byte) (this.canViewerJoin ? 1 : 0));
        if (this.canViewerPost) {
            canViewerPostByte = 1;
        } else {
            canViewerPostByte = 0;
        }
        parcel.writeByte((byte) canViewerPostByte);
        parcel.writeString(this.contextualName);
        parcel.writeParcelable(this.coverPhoto, flags);
        parcel.writeParcelable(this.eventCoverPhoto, flags);
        parcel.writeParcelable(this.eventDescription, flags);
        parcel.writeParcelable(this.eventMembers, flags);
        parcel.writeParcelable(this.eventPlace, flags);
        parcel.writeParcelable(this.facepileLarge, flags);
        parcel.writeParcelable(this.facepileSingle, flags);
        parcel.writeParcelable(this.facepileSmall, flags);
        parcel.writeParcelable(this.hugePictureUrl, flags);
        parcel.writeString(this.id);
        parcel.writeByte((byte) (this.isAllDay ? 1 : 0));
        parcel.writeParcelable(this.location, flags);
        // Written as an int between the location and the name, mirrored by readInt at the same
        // point in the constructor.
        parcel.writeInt(this.mapZoomLevel);
        parcel.writeString(this.name);
        parcel.writeList(this.nameSearchTokens);
        // writeSerializable stores the enum so that readSerializable restores the same constant,
        // including the unset marker set by the empty constructor.
        parcel.writeSerializable(this.placeType);
        parcel.writeParcelable(this.privacyScope, flags);
        parcel.writeParcelable(this.profilePhoto, flags);
        parcel.writeParcelable(this.profilePicture, flags);
        parcel.writeParcelable(this.profilePictureHighRes, flags);
        if (!this.profilePictureIsSilhouette) {
            silhouetteByte = 0;
        }
        parcel.writeByte((byte) silhouetteByte);
        parcel.writeParcelable(this.reportInfo, flags);
        parcel.writeParcelable(this.smallPictureUrl, flags);
        parcel.writeParcelable(this.socialContext, flags);
        parcel.writeParcelable(this.timeRange, flags);
        parcel.writeString(this.urlString);
        // Last value written; the constructor's final read must stay readSerializable for this
        // slot.
        parcel.writeSerializable(this.viewerGuestStatus);
    }

    /**
     * Returns 0 because no file descriptors are declared among the contents.
     */
    public int describeContents() {
        return 0;
    }
}
