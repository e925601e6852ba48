/*
 * Holds the viewer node of a GraphQL response: fifteen nested models, two model lists, an int and
 * a boolean. These can be filled by Jackson through the deserializer named on the class, from a
 * FlatBuffer table by readFlatBuffer, from an Android Parcel by the Parcel constructor, or left at
 * the defaults of the no-arg constructor. packFlatBuffer and readFlatBuffer share slot numbers 0
 * to 18, and writeToParcel and the Parcel constructor share one field order, so each pair must
 * change together. accept walks the nested models for a visitor, and clone returns a shallow copy.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLViewerDeserializer.class)
@JsonSerialize(using = GraphQLViewerSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLViewer implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds this public static field by name when unparcelling, and the creator delegates
     * to the Parcel constructor below.
     */
    public static final Parcelable.Creator<GraphQLViewer> CREATOR = new GraphQLViewer$1();
    public int flags;
    @JsonProperty("account_user")
    @Nullable
    private GraphQLUser accountUser;
    @JsonProperty("actor")
    @Nullable
    private GraphQLActor actor;
    /**
     * Deprecated fields still take part in every path: JSON, the visitor, FlatBuffer slots 2, 3
     * and 10, and the parcel, so removing one means updating all of them and the slot numbers.
     */
    @JsonProperty("additional_neko_ads")
    @Deprecated
    @Nullable
    private GraphQLAdditionalNekoAdItemsConnection additionalNekoAds;
    @JsonProperty("additional_suggested_post_ads")
    @Deprecated
    @Nullable
    private GraphQLAdditionalSuggestedPostAdItemsConnection additionalSuggestedPostAds;
    @JsonProperty("audience_info")
    @Nullable
    private GraphQLAudienceInfo audienceInfo;
    @JsonProperty("composer_privacy_options")
    @Nullable
    private GraphQLPrivacyOptionsComposerConnection composerPrivacyOptions;
    @JsonProperty("current_location_page")
    @Nullable
    private GraphQLPage currentLocationPage;
    /**
     * A primitive, so it defaults to 0 in every path rather than null; FlatBuffer slot 7 and the
     * parcel both carry it as a plain int.
     */
    @JsonProperty("event_invitee_limit")
    private int eventInviteeLimit;
    @JsonProperty("friending_possibilities")
    @Nullable
    private GraphQLFriendingPossibilitiesConnection friendingPossibilities;
    /**
     * Carried as a single byte in both FlatBuffer slot 9 and the parcel, with 1 for true and 0 for
     * false.
     */
    @JsonProperty("is_fb_employee")
    private boolean isFbEmployee;
    @JsonProperty("large_image_page_like_ads")
    @Deprecated
    @Nullable
    private GraphQLStatelessLargeImagePLAsConnection largeImagePageLikeAds;
    @JsonProperty("locked_feed")
    @Nullable
    private GraphQLLockedFeedConnection lockedFeed;
    @JsonProperty("megaphone")
    @Nullable
    private GraphQLMegaphone megaphone;
    @JsonProperty("prefilled_greeting_card")
    @Nullable
    private GraphQLGreetingCard prefilledGreetingCard;
    /**
     * One of the two list fields; the no-arg constructor starts it as an empty ImmutableList
     * instead of null.
     */
    @JsonProperty("taggable_activities")
    @Nullable
    private ImmutableList<GraphQLTaggableActivity> taggableActivities;
    @JsonProperty("trending_entities")
    @Nullable
    private GraphQLTrendingEntitiesConnection trendingEntities;
    @JsonProperty("viewer_tag_suggestions_mediaset")
    @Nullable
    private GraphQLMediaSet viewerTagSuggestionsMediaset;
    @JsonProperty("wallpapers")
    @Nullable
    private GraphQLHomeWallpaper wallpapers;
    @JsonProperty("work_users")
    @Nullable
    private ImmutableList<GraphQLWorkUserPeek> workUsers;

    /**
     * Each getter returns the stored reference itself, with no copy, so callers share nested
     * models with this instance and with any clone of it.
     */
    @Nullable
    @JsonGetter("account_user")
    public GraphQLUser getAccountUser() {
        return this.accountUser;
    }

    @Nullable
    @JsonGetter("actor")
    public GraphQLActor getActor() {
        return this.actor;
    }

    @Nullable
    @JsonGetter("additional_neko_ads")
    public GraphQLAdditionalNekoAdItemsConnection getAdditionalNekoAds() {
        return this.additionalNekoAds;
    }

    @Nullable
    @JsonGetter("additional_suggested_post_ads")
    public GraphQLAdditionalSuggestedPostAdItemsConnection getAdditionalSuggestedPostAds() {
        return this.additionalSuggestedPostAds;
    }

    @Nullable
    @JsonGetter("audience_info")
    public GraphQLAudienceInfo getAudienceInfo() {
        return this.audienceInfo;
    }

    @Nullable
    @JsonGetter("composer_privacy_options")
    public GraphQLPrivacyOptionsComposerConnection getComposerPrivacyOptions() {
        return this.composerPrivacyOptions;
    }

    @Nullable
    @JsonGetter("current_location_page")
    public GraphQLPage getCurrentLocationPage() {
        return this.currentLocationPage;
    }

    @JsonGetter("event_invitee_limit")
    public int getEventInviteeLimit() {
        return this.eventInviteeLimit;
    }

    @Nullable
    @JsonGetter("friending_possibilities")
    public GraphQLFriendingPossibilitiesConnection getFriendingPossibilities() {
        return this.friendingPossibilities;
    }

    @JsonGetter("is_fb_employee")
    public boolean isFbEmployee() {
        return this.isFbEmployee;
    }

    @Nullable
    @JsonGetter("large_image_page_like_ads")
    public GraphQLStatelessLargeImagePLAsConnection getLargeImagePageLikeAds() {
        return this.largeImagePageLikeAds;
    }

    @Nullable
    @JsonGetter("locked_feed")
    public GraphQLLockedFeedConnection getLockedFeed() {
        return this.lockedFeed;
    }

    @Nullable
    @JsonGetter("megaphone")
    public GraphQLMegaphone getMegaphone() {
        return this.megaphone;
    }

    @Nullable
    @JsonGetter("prefilled_greeting_card")
    public GraphQLGreetingCard getPrefilledGreetingCard() {
        return this.prefilledGreetingCard;
    }

    @Nullable
    @JsonGetter("taggable_activities")
    public ImmutableList<GraphQLTaggableActivity> getTaggableActivities() {
        return this.taggableActivities;
    }

    @Nullable
    @JsonGetter("trending_entities")
    public GraphQLTrendingEntitiesConnection getTrendingEntities() {
        return this.trendingEntities;
    }

    @Nullable
    @JsonGetter("viewer_tag_suggestions_mediaset")
    public GraphQLMediaSet getViewerTagSuggestionsMediaset() {
        return this.viewerTagSuggestionsMediaset;
    }

    @Nullable
    @JsonGetter("wallpapers")
    public GraphQLHomeWallpaper getWallpapers() {
        return this.wallpapers;
    }

    @Nullable
    @JsonGetter("work_users")
    public ImmutableList<GraphQLWorkUserPeek> getWorkUsers() {
        return this.workUsers;
    }

    /**
     * Returns the static map owned by the deserializer class, so every viewer hands out the same
     * map instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLViewerDeserializer.jsonFieldMap;
    }

    /**
     * Fixed type tag telling generic model code that this object is a Viewer, whatever its
     * contents.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Viewer;
    }

    /**
     * Visits this node, then each non-null nested model in field declaration order; the int and
     * boolean fields are not visited.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor's return value decides whether children are walked; returning false prunes
        // the whole subtree below this viewer.
        if (graphQLModelVisitor.visitModel(this)) {
            if (getAccountUser() != null) {
                getAccountUser().accept(graphQLModelVisitor);
            }
            if (getActor() != null) {
                getActor().accept(graphQLModelVisitor);
            }
            if (getAdditionalNekoAds() != null) {
                getAdditionalNekoAds().accept(graphQLModelVisitor);
            }
            if (getAdditionalSuggestedPostAds() != null) {
                getAdditionalSuggestedPostAds().accept(graphQLModelVisitor);
            }
            if (getAudienceInfo() != null) {
                getAudienceInfo().accept(graphQLModelVisitor);
            }
            if (getComposerPrivacyOptions() != null) {
                getComposerPrivacyOptions().accept(graphQLModelVisitor);
            }
            if (getCurrentLocationPage() != null) {
                getCurrentLocationPage().accept(graphQLModelVisitor);
            }
            if (getFriendingPossibilities() != null) {
                getFriendingPossibilities().accept(graphQLModelVisitor);
            }
            if (getLargeImagePageLikeAds() != null) {
                getLargeImagePageLikeAds().accept(graphQLModelVisitor);
            }
            if (getLockedFeed() != null) {
                getLockedFeed().accept(graphQLModelVisitor);
            }
            if (getMegaphone() != null) {
                getMegaphone().accept(graphQLModelVisitor);
            }
            if (getPrefilledGreetingCard() != null) {
                getPrefilledGreetingCard().accept(graphQLModelVisitor);
            }
            // Each list element is visited in list order through a cast to GraphQLVisitableModel,
            // so every element must implement that interface.
            if (getTaggableActivities() != null) {
                Iterator it = getTaggableActivities().iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (getTrendingEntities() != null) {
                getTrendingEntities().accept(graphQLModelVisitor);
            }
            if (getViewerTagSuggestionsMediaset() != null) {
                getViewerTagSuggestionsMediaset().accept(graphQLModelVisitor);
            }
            if (getWallpapers() != null) {
                getWallpapers().accept(graphQLModelVisitor);
            }
            if (getWorkUsers() != null) {
                Iterator it = getWorkUsers().iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
        }
        // Runs whether or not visitModel returned true, so each visitModel call is paired with
        // exactly one afterVisitModel for this node.
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Starts every reference at null and both lists as empty ImmutableLists, so on a freshly built
     * viewer the list getters can be iterated without a null check.
     */
    public GraphQLViewer() {
        this.flags = 0;
        this.accountUser = null;
        this.actor = null;
        this.additionalNekoAds = null;
        this.additionalSuggestedPostAds = null;
        this.audienceInfo = null;
        this.composerPrivacyOptions = null;
        this.currentLocationPage = null;
        this.eventInviteeLimit = 0;
        this.friendingPossibilities = null;
        this.isFbEmployee = false;
        this.largeImagePageLikeAds = null;
        this.lockedFeed = null;
        this.megaphone = null;
        this.prefilledGreetingCard = null;
        this.taggableActivities = ImmutableList.of();
        this.trendingEntities = null;
        this.viewerTagSuggestionsMediaset = null;
        this.wallpapers = null;
        this.workUsers = ImmutableList.of();
    }

    /**
     * Object.clone copies the fields one by one, so the clone shares every nested model and list
     * with this instance rather than copying them.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // Object.clone throws CloneNotSupportedException only when Cloneable is not
            // implemented; this class declares it, and rethrow lets the checked type pass through
            // unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * The int argument is the position of this viewer's table inside the buffer; each field is
     * read from a fixed slot index, which must match the index used for it in packFlatBuffer.
     */
    public void readFlatBuffer(ByteBuffer byteBuffer, int i) {
        this.accountUser = FlatBuffer.getModel(byteBuffer, i, 0, GraphQLUser.class);
        this.actor = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLActor.class);
        this.additionalNekoAds = FlatBuffer.getModel(byteBuffer, i, 2, GraphQLAdditionalNekoAdItemsConnection.class);
        this.additionalSuggestedPostAds = FlatBuffer.getModel(byteBuffer, i, 3, GraphQLAdditionalSuggestedPostAdItemsConnection.class);
        this.audienceInfo = FlatBuffer.getModel(byteBuffer, i, 4, GraphQLAudienceInfo.class);
        this.composerPrivacyOptions = FlatBuffer.getModel(byteBuffer, i, 5, GraphQLPrivacyOptionsComposerConnection.class);
        this.currentLocationPage = FlatBuffer.getModel(byteBuffer, i, 6, GraphQLPage.class);
        // A slot that is absent from the table yields the given default, 0, which is also the
        // default used when the value is written.
        this.eventInviteeLimit = FlatBuffer.getInt(byteBuffer, i, 7, 0);
        this.friendingPossibilities = FlatBuffer.getModel(byteBuffer, i, 8, GraphQLFriendingPossibilitiesConnection.class);
        // Only a stored byte of exactly 1 reads as true; 0, an absent slot, or any other byte
        // value gives false.
        this.isFbEmployee = FlatBuffer.getByte(byteBuffer, i, 9, (byte) 0) == (byte) 1;
        this.largeImagePageLikeAds = FlatBuffer.getModel(byteBuffer, i, 10, GraphQLStatelessLargeImagePLAsConnection.class);
        this.lockedFeed = FlatBuffer.getModel(byteBuffer, i, 11, GraphQLLockedFeedConnection.class);
        this.megaphone = FlatBuffer.getModel(byteBuffer, i, 12, GraphQLMegaphone.class);
        this.prefilledGreetingCard = FlatBuffer.getModel(byteBuffer, i, 13, GraphQLGreetingCard.class);
        // List slots are read as model lists and then turned into ImmutableLists, matching the
        // type of the field.
        this.taggableActivities = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 14, GraphQLTaggableActivity.class));
        this.trendingEntities = FlatBuffer.getModel(byteBuffer, i, 15, GraphQLTrendingEntitiesConnection.class);
        this.viewerTagSuggestionsMediaset = FlatBuffer.getModel(byteBuffer, i, 16, GraphQLMediaSet.class);
        this.wallpapers = FlatBuffer.getModel(byteBuffer, i, 17, GraphQLHomeWallpaper.class);
        this.workUsers = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 18, GraphQLWorkUserPeek.class));
    }

    /**
     * All nested objects and lists are serialized first and their offsets kept, because a table's
     * child references must already exist in the builder before startObject opens that table.
     */
    public int packFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int accountUserOffset = flatBufferBuilder.createFlattenable(this.accountUser);
        int actorOffset = flatBufferBuilder.createFlattenable(this.actor);
        int additionalNekoAdsOffset = flatBufferBuilder.createFlattenable(this.additionalNekoAds);
        int additionalSuggestedPostAdsOffset = flatBufferBuilder.createFlattenable(this.additionalSuggestedPostAds);
        int audienceInfoOffset = flatBufferBuilder.createFlattenable(this.audienceInfo);
        int composerPrivacyOptionsOffset = flatBufferBuilder.createFlattenable(this.composerPrivacyOptions);
        int currentLocationPageOffset = flatBufferBuilder.createFlattenable(this.currentLocationPage);
        int friendingPossibilitiesOffset = flatBufferBuilder.createFlattenable(this.friendingPossibilities);
        int largeImagePageLikeAdsOffset = flatBufferBuilder.createFlattenable(this.largeImagePageLikeAds);
        int lockedFeedOffset = flatBufferBuilder.createFlattenable(this.lockedFeed);
        int megaphoneOffset = flatBufferBuilder.createFlattenable(this.megaphone);
        int prefilledGreetingCardOffset = flatBufferBuilder.createFlattenable(this.prefilledGreetingCard);
        int[] taggableActivitiesOffsets = flatBufferBuilder.createModelOffsets(this.taggableActivities);
        int trendingEntitiesOffset = flatBufferBuilder.createFlattenable(this.trendingEntities);
        int viewerTagSuggestionsMediasetOffset = flatBufferBuilder.createFlattenable(this.viewerTagSuggestionsMediaset);
        int wallpapersOffset = flatBufferBuilder.createFlattenable(this.wallpapers);
        int[] workUsersOffsets = flatBufferBuilder.createModelOffsets(this.workUsers);
        // Opens a table with 19 slots, enough for indexes 0 through 18; adding a field means
        // raising this count and giving it the next free index in both pack and read.
        flatBufferBuilder.startObject(19);
        flatBufferBuilder.addReference(0, accountUserOffset);
        flatBufferBuilder.addReference(1, actorOffset);
        flatBufferBuilder.addReference(2, additionalNekoAdsOffset);
        flatBufferBuilder.addReference(3, additionalSuggestedPostAdsOffset);
        flatBufferBuilder.addReference(4, audienceInfoOffset);
        flatBufferBuilder.addReference(5, composerPrivacyOptionsOffset);
        flatBufferBuilder.addReference(6, currentLocationPageOffset);
        // The third argument is the default; it matches the 0 passed to FlatBuffer.getInt, so an
        // omitted value reads back unchanged.
        flatBufferBuilder.addInt(7, this.eventInviteeLimit, 0);
        flatBufferBuilder.addReference(8, friendingPossibilitiesOffset);
        // Encodes true as 1 and false as 0, the same byte values readFlatBuffer compares against.
        flatBufferBuilder.addByte(9, (byte) (this.isFbEmployee ? 1 : 0), 0);
        flatBufferBuilder.addReference(10, largeImagePageLikeAdsOffset);
        flatBufferBuilder.addReference(11, lockedFeedOffset);
        flatBufferBuilder.addReference(12, megaphoneOffset);
        flatBufferBuilder.addReference(13, prefilledGreetingCardOffset);
        flatBufferBuilder.addReferences(14, taggableActivitiesOffsets);
        flatBufferBuilder.addReference(15, trendingEntitiesOffset);
        flatBufferBuilder.addReference(16, viewerTagSuggestionsMediasetOffset);
        flatBufferBuilder.addReference(17, wallpapersOffset);
        flatBufferBuilder.addReferences(18, workUsersOffsets);
        // Returns the offset of the finished table, which a parent model passes to addReference to
        // point at this viewer.
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the Parcel has no field names,
     * so any change in one order without the other shifts every later field.
     */
    GraphQLViewer(Parcel parcel) {
        this.flags = 0;
        // Each nested model is read with its own class's loader so the Parcel can resolve the
        // concrete class and its creator.
        this.accountUser = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
        this.actor = (GraphQLActor) parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.additionalNekoAds = (GraphQLAdditionalNekoAdItemsConnection) parcel.readParcelable(GraphQLAdditionalNekoAdItemsConnection.class.getClassLoader());
        this.additionalSuggestedPostAds = (GraphQLAdditionalSuggestedPostAdItemsConnection) parcel.readParcelable(GraphQLAdditionalSuggestedPostAdItemsConnection.class.getClassLoader());
        this.audienceInfo = (GraphQLAudienceInfo) parcel.readParcelable(GraphQLAudienceInfo.class.getClassLoader());
        this.composerPrivacyOptions = (GraphQLPrivacyOptionsComposerConnection) parcel.readParcelable(GraphQLPrivacyOptionsComposerConnection.class.getClassLoader());
        this.currentLocationPage = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
        this.eventInviteeLimit = parcel.readInt();
        this.friendingPossibilities = (GraphQLFriendingPossibilitiesConnection) parcel.readParcelable(GraphQLFriendingPossibilitiesConnection.class.getClassLoader());
        // Mirrors writeToParcel, which writes 1 for true and 0 for false.
        this.isFbEmployee = parcel.readByte() == (byte) 1;
        this.largeImagePageLikeAds = (GraphQLStatelessLargeImagePLAsConnection) parcel.readParcelable(GraphQLStatelessLargeImagePLAsConnection.class.getClassLoader());
        this.lockedFeed = (GraphQLLockedFeedConnection) parcel.readParcelable(GraphQLLockedFeedConnection.class.getClassLoader());
        this.megaphone = (GraphQLMegaphone) parcel.readParcelable(GraphQLMegaphone.class.getClassLoader());
        this.prefilledGreetingCard = (GraphQLGreetingCard) parcel.readParcelable(GraphQLGreetingCard.class.getClassLoader());
        // readArrayList loads elements with the element type's class loader, and the result is
        // turned into an ImmutableList for the field.
        this.taggableActivities = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTaggableActivity.class.getClassLoader()));
        this.trendingEntities = (GraphQLTrendingEntitiesConnection) parcel.readParcelable(GraphQLTrendingEntitiesConnection.class.getClassLoader());
        this.viewerTagSuggestionsMediaset = (GraphQLMediaSet) parcel.readParcelable(GraphQLMediaSet.class.getClassLoader());
        this.wallpapers = (GraphQLHomeWallpaper) parcel.readParcelable(GraphQLHomeWallpaper.class.getClassLoader());
        this.workUsers = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLWorkUserPeek.class.getClassLoader()));
    }

    /**
     * The flags argument is passed on to each nested writeParcelable, so nested models are written
     * under the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.accountUser, i);
        parcel.writeParcelable(this.actor, i);
        parcel.writeParcelable(this.additionalNekoAds, i);
        parcel.writeParcelable(this.additionalSuggestedPostAds, i);
        parcel.writeParcelable(this.audienceInfo, i);
        parcel.writeParcelable(this.composerPrivacyOptions, i);
        parcel.writeParcelable(this.currentLocationPage, i);
        // Written between currentLocationPage and friendingPossibilities because the Parcel
        // constructor reads it at that point.
        parcel.writeInt(this.eventInviteeLimit);
        parcel.writeParcelable(this.friendingPossibilities, i);
        parcel.writeByte((byte) (this.isFbEmployee ? 1 : 0));
        parcel.writeParcelable(this.largeImagePageLikeAds, i);
        parcel.writeParcelable(this.lockedFeed, i);
        parcel.writeParcelable(this.megaphone, i);
        parcel.writeParcelable(this.prefilledGreetingCard, i);
        // Lists are written as whole Parcel lists and read back with readArrayList, unlike the
        // single models, which use writeParcelable.
        parcel.writeList(this.taggableActivities);
        parcel.writeParcelable(this.trendingEntities, i);
        parcel.writeParcelable(this.viewerTagSuggestionsMediaset, i);
        parcel.writeParcelable(this.wallpapers, i);
        parcel.writeList(this.workUsers);
    }

    /**
     * Zero means no special objects such as file descriptors are among the contents written by
     * writeToParcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable is thrown as
        // it is; the RuntimeException return type only lets call sites write throw rethrow(...).
        throw (T) thrown;
    }
}
