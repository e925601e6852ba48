/*
 * Builds the GraphQL query text used to fetch a timeline profile header. Static methods return
 * named fragments, and five nested query classes each pair one top-level node(<profile_id>) query
 * with three things: the fragments its text reaches, the typed model it parses into, and its
 * parameter names. A query body names fragments with @Name, and those fragments name further ones,
 * so each getFragments list must supply every fragment reachable this way. Angle-bracket
 * placeholders are filled from values that setters write into the inherited params map. Callers
 * take a fresh query object from a factory, call its setters, and pass it on.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.calls.MediaTypeInputMimeType;
import com.facebook.graphql.calls.RenderLocationInputLocation;
import com.facebook.graphql.calls.ScaleInputPixelRatio;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScope;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQL;
import com.google.common.collect.ImmutableSet;

/**
 * Holds only static factories and nested query types. Every method builds a new object on each
 * call, so no state is shared between queries.
 */
public final class FetchTimelineHeaderGraphQL {
    /**
     * Returns a new query with no parameters set. Callers should set the profile id, because the
     * query text reads node(<profile_id>) and key "0" is where that value comes from.
     */
    public static final UserTimelineQueryString userTimelineQuery() {
        return new UserTimelineQueryString();
    }

    /**
     * Used like userTimelineQuery, but the returned query also requests context items, so it reads
     * top_context_item_type and render_location.
     */
    public static final UserTimelineQueryWithContextString userTimelineQueryWithContext() {
        return new UserTimelineQueryWithContextString();
    }

    /**
     * Returns a query whose root fragment combines the common header, phone numbers and the
     * high-quality context list.
     */
    public static final InitialUserTimelineQueryPlutoniumString initialUserTimelineQueryPlutonium() {
        return new InitialUserTimelineQueryPlutoniumString();
    }

    /**
     * Returns a query whose root fragment uses the plain context list, keyed by context_item_type,
     * instead of the high-quality one.
     */
    public static final FullUserTimelineQueryPlutoniumString fullUserTimelineQueryPlutonium() {
        return new FullUserTimelineQueryPlutoniumString();
    }

    /**
     * Returns a query rooted at TimelineHeaderCommonFields alone, with no context, phone or
     * navtile data, so its parameter list holds only seven names.
     */
    public static final TimelineCoverPhotoRepositionQueryString timelineCoverPhotoRepositionQuery() {
        return new TimelineCoverPhotoRepositionQueryString();
    }

    /**
     * Pulls in the high-quality context list, so the Initial query's getFragments must also list
     * timelineHighQualityContextUserFields and the context-item fragments beneath it.
     */
    public static final GraphQlFragmentString timelineHeaderInitialUserPlutoniumFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderInitialUserPlutoniumFields",
                "QueryFragment TimelineHeaderInitialUserPlutoniumFields : User {@TimelineHeaderCommonFields,@TimelinePhoneNumbers,@TimelineHighQualityContextUserFields}");
    }

    /**
     * Differs from the Initial fragment only in using TimelineContextUserFields. That fragment
     * takes <context_item_type> instead of <top_context_item_type> and has no is_high_quality()
     * call, which is why the two query classes declare different parameter names.
     */
    public static final GraphQlFragmentString timelineHeaderFullUserPlutoniumFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderFullUserPlutoniumFields",
                "QueryFragment TimelineHeaderFullUserPlutoniumFields : User {@TimelineHeaderCommonFields,@TimelinePhoneNumbers,@TimelineContextUserFields}");
    }

    /**
     * Root of UserTimelineQuery. Through TimelineHeaderUserOnlyFields it reaches navtiles, bylines
     * and phone numbers.
     */
    public static final GraphQlFragmentString timelineHeaderUserFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderUserFields",
                "QueryFragment TimelineHeaderUserFields : User {@TimelineHeaderCommonFields,@TimelineHeaderUserOnlyFields}");
    }

    /**
     * Root of UserTimelineQueryWithContext. It names TimelinePhoneNumbers directly and uses the
     * high-quality context list where the plain user fields use bylines, so its query declares no
     * icon_scale parameter.
     */
    public static final GraphQlFragmentString timelineHeaderUserFieldsWithContext() {
        return new GraphQlFragmentString(
                "TimelineHeaderUserFieldsWithContext",
                "QueryFragment TimelineHeaderUserFieldsWithContext : User {@TimelineHeaderCommonFields,@TimelineHighQualityContextUserFields,@TimelineBasicNavtileUserFields,@TimelinePhoneNumbers}");
    }

    /**
     * Shared by all five queries. profile_photo and cover_photo are each wrapped in .unless with a
     * placeholder, so the fragment reads <no_profile_photo> and <no_cover_photo>, and every query
     * built on it declares both names.
     */
    public static final GraphQlFragmentString timelineHeaderCommonFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderCommonFields",
                "QueryFragment TimelineHeaderCommonFields : User {@TimelineHeaderIdentityFields,@TimelineHeaderActionFields,@TimelineHeaderProfilePictureFields,profile_photo.unless(<no_profile_photo>){@TimelineHeaderProfilePhotoFields},cover_photo.unless(<no_cover_photo>){@TimelineHeaderFocusedCoverPhotoFields},@TimelineUserFriendCounts}");
    }

    /**
     * Requests __type__{name} alongside the identity flags. The structured name is expanded by
     * TimelineHeaderStructuredName, which in turn needs DefaultNamePartFields from CommonGraphQL2.
     */
    public static final GraphQlFragmentString timelineHeaderIdentityFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderIdentityFields",
                "QueryFragment TimelineHeaderIdentityFields : Profile {__type__{name},id,name,structured_name{@TimelineHeaderStructuredName},alternate_name,is_partial,is_verified,is_work_user,is_memorialized}");
    }

    /**
     * posted_item_privacy_scope pulls in ComposerTargetDataPrivacyScopeFields. That is why every
     * getFragments list here starts with
     * FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFields().
     */
    public static final GraphQlFragmentString timelineHeaderActionFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderActionFields",
                "QueryFragment TimelineHeaderActionFields : Profile {__type__{name},can_viewer_message,can_viewer_post,can_viewer_poke,can_viewer_report,can_viewer_block,friendship_status,subscribe_status,posted_item_privacy_scope{@ComposerTargetDataPrivacyScopeFields}}");
    }

    /**
     * The same <profile_image_size> value fills both arguments of size(), so the picture is
     * requested square; a value of 160, for example, gives size(160,160).
     */
    public static final GraphQlFragmentString timelineHeaderProfilePictureFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderProfilePictureFields",
                "QueryFragment TimelineHeaderProfilePictureFields : Profile {__type__{name},profile_picture.size(<profile_image_size>,<profile_image_size>){@ConvertibleImageFields},profile_picture_is_silhouette}");
    }

    /**
     * The name parts come from DefaultNamePartFields, which this class references by name only.
     */
    public static final GraphQlFragmentString timelineHeaderStructuredName() {
        return new GraphQlFragmentString(
                "TimelineHeaderStructuredName",
                "QueryFragment TimelineHeaderStructuredName : Name {text,parts{@DefaultNamePartFields}}");
    }

    /**
     * Used by four of the five queries; only the cover-photo reposition query leaves it out. Each
     * phone is expanded through TimelinePhoneFields, so both fragments have to be listed together.
     */
    public static final GraphQlFragmentString timelinePhoneNumbers() {
        return new GraphQlFragmentString("TimelinePhoneNumbers",
                "QueryFragment TimelinePhoneNumbers : User {all_phones{@TimelinePhoneFields}}");
    }

    /**
     * A leaf fragment with no placeholders and no references, so it adds no parameters to any
     * query.
     */
    public static final GraphQlFragmentString timelinePhoneFields() {
        return new GraphQlFragmentString(
                "TimelinePhoneFields",
                "QueryFragment TimelinePhoneFields : Phone {phone_number{display_number,universal_number},phone_type}");
    }

    /**
     * Both chained arguments are placeholders, so any query using this fragment must declare
     * context_item_type and render_location. Only FullUserTimelineQueryPlutonium uses it.
     */
    public static final GraphQlFragmentString timelineContextUserFields() {
        return new GraphQlFragmentString(
                "TimelineContextUserFields",
                "QueryFragment TimelineContextUserFields : User {timeline_context_items.top_item_type(<context_item_type>).render_location(<render_location>){@TimelineContextListItemsConnectionFields}}");
    }

    /**
     * The same connection as timelineContextUserFields, but keyed by <top_context_item_type> and
     * with is_high_quality() added. The Initial and WithContext queries use this one.
     */
    public static final GraphQlFragmentString timelineHighQualityContextUserFields() {
        return new GraphQlFragmentString(
                "TimelineHighQualityContextUserFields",
                "QueryFragment TimelineHighQualityContextUserFields : User {timeline_context_items.top_item_type(<top_context_item_type>).render_location(<render_location>).is_high_quality(){@TimelineContextListItemsConnectionFields}}");
    }

    /**
     * The only paging field requested is page_info{has_next_page}, so the response says whether
     * more items exist but carries no position to continue from.
     */
    public static final GraphQlFragmentString timelineContextListItemsConnectionFields() {
        return new GraphQlFragmentString(
                "TimelineContextListItemsConnectionFields",
                "QueryFragment TimelineContextListItemsConnectionFields : TimelineContextListItemsConnection {nodes{@TimelineContextListItemFields},page_info{has_next_page}}");
    }

    /**
     * Reads two placeholders: context_item_icon_scale for icon.scale, and context_item_image_size
     * for both image dimensions. Each item's node is expanded through
     * TimelineContextListItemNodeFields. url.site(mobile) takes a fixed argument, not a
     * placeholder.
     */
    public static final GraphQlFragmentString timelineContextListItemFields() {
        return new GraphQlFragmentString(
                "TimelineContextListItemFields",
                "QueryFragment TimelineContextListItemFields : TimelineContextListItem {icon.scale(<context_item_icon_scale>){@ConvertibleImageFields},image.size(<context_item_image_size>,<context_item_image_size>){@ConvertibleImageFields},application{id,name},badge_count{count},node{__type__{name},@TimelineContextListItemNodeFields},target_type,time,timeline_context_list_item_type,title{text},subtitle{text},type,url.site(mobile)}");
    }

    /**
     * Reads <profile_pic_media_type>, the same variable the facepile and recent-photo fragments
     * use. Any query that includes context items must therefore declare that name too.
     */
    public static final GraphQlFragmentString timelineContextListItemNodeFields() {
        return new GraphQlFragmentString(
                "TimelineContextListItemNodeFields",
                "QueryFragment TimelineContextListItemNodeFields : Node {__type__{name},album{id},can_viewer_add_tags,created_time,image.media_type(<profile_pic_media_type>){@ConvertibleImageFields},is_disturbing,modified_time,cache_id,id,legacy_api_story_id,name,url.site(mobile)}");
    }

    /**
     * Groups navtile data, bylines and phone numbers. Only TimelineHeaderUserFields references it.
     */
    public static final GraphQlFragmentString timelineHeaderUserOnlyFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderUserOnlyFields",
                "QueryFragment TimelineHeaderUserOnlyFields : User {@TimelineBasicNavtileUserFields,@TimelineBylines,@TimelinePhoneNumbers}");
    }

    /**
     * first(1) limits each featured connection to at most one node. Both connections render their
     * nodes through TimelineHeaderFacepileFields.
     */
    public static final GraphQlFragmentString timelineBasicNavtileUserFields() {
        return new GraphQlFragmentString(
                "TimelineBasicNavtileUserFields",
                "QueryFragment TimelineBasicNavtileUserFields : User {featured_about_profiles.first(1){@TimelineHeaderFeaturedAboutProfilesConnectionFields},featured_friends.first(1){@TimelineHeaderFeaturedFriendsConnectionFields},recent_photo{@TimelineHeaderRecentPhotoFields},tagged_mediaset{@TimelineTaggedMediaSetFields}}");
    }

    /**
     * Only the media count of the tagged set is requested, together with its type name.
     */
    public static final GraphQlFragmentString timelineTaggedMediaSetFields() {
        return new GraphQlFragmentString(
                "TimelineTaggedMediaSetFields",
                "QueryFragment TimelineTaggedMediaSetFields : MediaSet {__type__{name},media{count}}");
    }

    /**
     * Each node requests __type__{name} next to the facepile fields, which are declared on User.
     */
    public static final GraphQlFragmentString timelineHeaderFeaturedAboutProfilesConnectionFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderFeaturedAboutProfilesConnectionFields",
                "QueryFragment TimelineHeaderFeaturedAboutProfilesConnectionFields : FeaturedAboutProfilesConnection {nodes{__type__{name},@TimelineHeaderFacepileFields}}");
    }

    /**
     * Unlike the about-profiles connection, these nodes do not request __type__{name}; they expand
     * straight into the facepile fields.
     */
    public static final GraphQlFragmentString timelineHeaderFeaturedFriendsConnectionFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderFeaturedFriendsConnectionFields",
                "QueryFragment TimelineHeaderFeaturedFriendsConnectionFields : FeaturedFriendsConnection {nodes{@TimelineHeaderFacepileFields}}");
    }

    /**
     * Reads <nav_photo_size> once, as the single size() argument, plus <profile_pic_media_type>.
     * The focus point uses ConvertibleVect2Fields, which every getFragments list supplies through
     * ConvertibleGraphQL.vect2Fields().
     */
    public static final GraphQlFragmentString timelineHeaderRecentPhotoFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderRecentPhotoFields",
                "QueryFragment TimelineHeaderRecentPhotoFields : FocusedPhoto {photo{image.size(<nav_photo_size>).media_type(<profile_pic_media_type>){@ConvertibleImageFields}},focus{@ConvertibleVect2Fields}}");
    }

    /**
     * The picture is aliased as facepile_single, so the response field carries that name rather
     * than profile_picture. <nav_facepile_single> fills both width and height.
     */
    public static final GraphQlFragmentString timelineHeaderFacepileFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderFacepileFields",
                "QueryFragment TimelineHeaderFacepileFields : User {profile_picture.size(<nav_facepile_single>,<nav_facepile_single>).media_type(<profile_pic_media_type>) as facepile_single{@ConvertibleImageFields}}");
    }

    /**
     * types(all) is a fixed argument. Each byline is expanded through TimelineUserBylineFields.
     */
    public static final GraphQlFragmentString timelineBylines() {
        return new GraphQlFragmentString(
                "TimelineBylines",
                "QueryFragment TimelineBylines : User {bylines.types(all){@TimelineUserBylineFields}}");
    }

    /**
     * Reads <icon_scale>, which only UserTimelineQuery declares. It names ConvertibleIconFields
     * and ConvertibleTextWithEntitiesLongFields, which is why that query's getFragments alone
     * lists iconFields and textWithEntitiesLongFields.
     */
    public static final GraphQlFragmentString timelineUserBylineFields() {
        return new GraphQlFragmentString(
                "TimelineUserBylineFields",
                "QueryFragment TimelineUserBylineFields : BylineFragment {icon.scale(<icon_scale>){@ConvertibleIconFields},text{@ConvertibleTextWithEntitiesLongFields}}");
    }

    /**
     * Pairs the cover photo with its focus vector. The photo's own fields come from
     * TimelineHeaderCoverPhotoFields.
     */
    public static final GraphQlFragmentString timelineHeaderFocusedCoverPhotoFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderFocusedCoverPhotoFields",
                "QueryFragment TimelineHeaderFocusedCoverPhotoFields : FocusedPhoto {photo{@TimelineHeaderCoverPhotoFields},focus{@ConvertibleVect2Fields}}");
    }

    /**
     * ConvertibleCoverPhotoResolutions is referenced by name only. Every getFragments list
     * includes CoverPhotoGraphQL.coverPhotoResolutions() together with the high- and
     * low-resolution cover fragments.
     */
    public static final GraphQlFragmentString timelineHeaderCoverPhotoFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderCoverPhotoFields",
                "QueryFragment TimelineHeaderCoverPhotoFields : Photo {id,album{id},@ConvertibleCoverPhotoResolutions}");
    }

    /**
     * Requests only the photo id and its album id. The displayed image comes from profile_picture
     * in TimelineHeaderProfilePictureFields.
     */
    public static final GraphQlFragmentString timelineHeaderProfilePhotoFields() {
        return new GraphQlFragmentString(
                "TimelineHeaderProfilePhotoFields",
                "QueryFragment TimelineHeaderProfilePhotoFields : Photo {id,album{id}}");
    }

    /**
     * Requests only the counts of friends and mutual friends, not the lists themselves.
     */
    public static final GraphQlFragmentString timelineUserFriendCounts() {
        return new GraphQlFragmentString(
                "TimelineUserFriendCounts",
                "QueryFragment TimelineUserFriendCounts : User {friends{count},mutual_friends{count}}");
    }

    /**
     * A typed query rooted at TimelineHeaderFullUserPlutoniumFields whose response is parsed as
     * TimelineHeaderFullUserPlutoniumFieldsModel.
     */
    public static class FullUserTimelineQueryPlutoniumString
            extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels.TimelineHeaderFullUserPlutoniumFieldsModel> {
        public FullUserTimelineQueryPlutoniumString() {
            // The arguments are, in order: the model type, a false flag, the query name, the query
            // text, two identifier strings, an empty set and the parameter names. The array's
            // order defines the keys the setters use, so inserting or reordering a name shifts
            // every later key.
            super(FetchTimelineHeaderGraphQLModels.timelineHeaderFullUserPlutoniumFieldsType(), false,
                    "FullUserTimelineQueryPlutonium",
                    "Query FullUserTimelineQueryPlutonium {node(<profile_id>){__type__{name},@TimelineHeaderFullUserPlutoniumFields}}",
                    "95557054302b4065c96e248e4c56854f", "10153413825001729", ImmutableSet.of(),
                    new String[] { "profile_id", "cover_image_high_res_size", "media_type",
                                   "low_res_size", "context_item_icon_scale",
                                   "context_item_image_size", "profile_pic_media_type",
                                   "context_item_type", "render_location", "no_profile_photo",
                                   "no_cover_photo", "profile_image_size" });
        }

        // Parameter keys are indices into the parameter names passed to the constructor.
        public final FullUserTimelineQueryPlutoniumString setProfileId(String str) {
            // Key "0" is profile_id, the value placed into node(<profile_id>). It is the same key
            // in every query class here.
            params.set("0", str);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setProfileImageSize(String str) {
            // Key "11" is profile_image_size in this class. The other four classes store the same
            // parameter under "9", "6", "8" and "10", so keys must never be copied between
            // classes.
            params.set("11", str);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setLowResSize(String str) {
            // Key "3" is low_res_size. No fragment text written in this file contains that
            // placeholder.
            params.set("3", str);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setMediaType(MediaTypeInputMimeType mediaType) {
            // Key "2" is media_type. Enum arguments are stored as their toString() value, and a
            // null argument stores null; every enum setter here follows this pattern.
            params.set("2", mediaType != null ? mediaType.toString() : null);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setCoverImageHighResSize(String str) {
            // Key "1" is cover_image_high_res_size. Like low_res_size, it appears in none of the
            // fragment texts in this file.
            params.set("1", str);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setContextItemType(String str) {
            // Key "7" is context_item_type, read by TimelineContextUserFields. The Initial query
            // declares top_context_item_type instead.
            params.set("7", str);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setRenderLocation(RenderLocationInputLocation location) {
            // Key "8" is render_location, which TimelineContextUserFields reads right after
            // context_item_type.
            params.set("8", location != null ? location.toString() : null);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setContextItemIconScale(ScaleInputPixelRatio pixelRatio) {
            // Key "4" is context_item_icon_scale, consumed by icon.scale in
            // TimelineContextListItemFields.
            params.set("4", pixelRatio != null ? pixelRatio.toString() : null);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setContextItemImageSize(String str) {
            // Key "5" is context_item_image_size; the one value fills both size() arguments of a
            // context item's image.
            params.set("5", str);
            return this;
        }

        public final FullUserTimelineQueryPlutoniumString setProfilePicMediaType(MediaTypeInputMimeType mediaType) {
            // Key "6" is profile_pic_media_type, read by image.media_type in
            // TimelineContextListItemNodeFields.
            params.set("6", mediaType != null ? mediaType.toString() : null);
            return this;
        }

        protected final GraphQlFragmentString[] getFragments() {
            return new GraphQlFragmentString[] { FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFields(),
                    CoverPhotoGraphQL.coverPhotoResolutions(), CoverPhotoGraphQL.highResCoverPhotoFields(), ConvertibleGraphQL.imageFields(),
                    CoverPhotoGraphQL.lowResCoverPhotoFields(), ConvertibleGraphQL.vect2Fields(), CommonGraphQL2.defaultNamePartFields(),
                    timelineContextListItemFields(), timelineContextListItemNodeFields(),
                    timelineContextListItemsConnectionFields(), timelineContextUserFields(),
                    timelineHeaderActionFields(), timelineHeaderCommonFields(),
                    timelineHeaderCoverPhotoFields(), timelineHeaderFocusedCoverPhotoFields(),
                    timelineHeaderFullUserPlutoniumFields(), timelineHeaderIdentityFields(),
                    timelineHeaderProfilePhotoFields(), timelineHeaderProfilePictureFields(),
                    timelineHeaderStructuredName(), timelinePhoneFields(), timelinePhoneNumbers(),
                    timelineUserFriendCounts() };
        }
    }

    /**
     * A typed query rooted at TimelineHeaderInitialUserPlutoniumFields whose response is parsed as
     * TimelineHeaderInitialUserPlutoniumFieldsModel.
     */
    public static class InitialUserTimelineQueryPlutoniumString
            extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels.TimelineHeaderInitialUserPlutoniumFieldsModel> {
        public InitialUserTimelineQueryPlutoniumString() {
            // The parameter order matches the Full query only up to index 6. After that come
            // no_profile_photo and no_cover_photo at 7 and 8, profile_image_size at 9, and the two
            // context names at 10 and 11.
            super(FetchTimelineHeaderGraphQLModels.timelineHeaderInitialUserPlutoniumFieldsType(), false,
                    "InitialUserTimelineQueryPlutonium",
                    "Query InitialUserTimelineQueryPlutonium {node(<profile_id>){__type__{name},@TimelineHeaderInitialUserPlutoniumFields}}",
                    "19cc34aa1f13fab93d05b357dd24bffb", "10153413824996729", ImmutableSet.of(),
                    new String[] { "profile_id", "cover_image_high_res_size", "media_type",
                                   "low_res_size", "context_item_icon_scale",
                                   "context_item_image_size", "profile_pic_media_type",
                                   "no_profile_photo", "no_cover_photo", "profile_image_size",
                                   "top_context_item_type", "render_location" });
        }

        // Parameter keys are indices into the parameter names passed to the constructor.
        public final InitialUserTimelineQueryPlutoniumString setProfileId(String str) {
            // Key "0" is profile_id, the same as in every other class here.
            params.set("0", str);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setProfileImageSize(String str) {
            // Key "9" is profile_image_size here, where the Full query uses "11".
            params.set("9", str);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setLowResSize(String str) {
            // Key "3" is low_res_size, at the same position as in the Full query.
            params.set("3", str);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setMediaType(MediaTypeInputMimeType mediaType) {
            // Key "2" is media_type; a null enum stores null.
            params.set("2", mediaType != null ? mediaType.toString() : null);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setCoverImageHighResSize(String str) {
            // Key "1" is cover_image_high_res_size.
            params.set("1", str);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setTopContextItemType(String str) {
            // Key "10" is top_context_item_type, read by TimelineHighQualityContextUserFields.
            params.set("10", str);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setRenderLocation(RenderLocationInputLocation location) {
            // Key "11" is render_location in this class. In the Full query, "11" is
            // profile_image_size, which shows how the same key means different things across
            // classes.
            params.set("11", location != null ? location.toString() : null);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setContextItemIconScale(ScaleInputPixelRatio pixelRatio) {
            // Key "4" is context_item_icon_scale, used by icon.scale on each context item.
            params.set("4", pixelRatio != null ? pixelRatio.toString() : null);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setContextItemImageSize(String str) {
            // Key "5" is context_item_image_size, used for both dimensions of each context item's
            // image.
            params.set("5", str);
            return this;
        }

        public final InitialUserTimelineQueryPlutoniumString setProfilePicMediaType(MediaTypeInputMimeType mediaType) {
            // Key "6" is profile_pic_media_type, read by the context-item node fragment.
            params.set("6", mediaType != null ? mediaType.toString() : null);
            return this;
        }

        /**
         * Matches the Full query's list, except that timelineHighQualityContextUserFields replaces
         * timelineContextUserFields and timelineHeaderInitialUserPlutoniumFields replaces the Full
         * root fragment.
         */
        protected final GraphQlFragmentString[] getFragments() {
            return new GraphQlFragmentString[] { FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFields(),
                    CoverPhotoGraphQL.coverPhotoResolutions(), CoverPhotoGraphQL.highResCoverPhotoFields(), ConvertibleGraphQL.imageFields(),
                    CoverPhotoGraphQL.lowResCoverPhotoFields(), ConvertibleGraphQL.vect2Fields(), CommonGraphQL2.defaultNamePartFields(),
                    timelineContextListItemFields(), timelineContextListItemNodeFields(),
                    timelineContextListItemsConnectionFields(), timelineHeaderActionFields(),
                    timelineHeaderCommonFields(), timelineHeaderCoverPhotoFields(),
                    timelineHeaderFocusedCoverPhotoFields(), timelineHeaderIdentityFields(),
                    timelineHeaderInitialUserPlutoniumFields(), timelineHeaderProfilePhotoFields(),
                    timelineHeaderProfilePictureFields(), timelineHeaderStructuredName(),
                    timelineHighQualityContextUserFields(), timelinePhoneFields(), timelinePhoneNumbers(),
                    timelineUserFriendCounts() };
        }
    }

    /**
     * A typed query rooted directly at TimelineHeaderCommonFields whose response is parsed as
     * TimelineHeaderCommonFieldsModel.
     */
    public static class TimelineCoverPhotoRepositionQueryString
            extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels.TimelineHeaderCommonFieldsModel> {
        public TimelineCoverPhotoRepositionQueryString() {
            // Declares seven parameter names: the four shared cover and media names, the two
            // .unless flags and profile_image_size.
            super(FetchTimelineHeaderGraphQLModels.timelineHeaderCommonFieldsType(), false,
                    "TimelineCoverPhotoRepositionQuery",
                    "Query TimelineCoverPhotoRepositionQuery {node(<profile_id>){__type__{name},@TimelineHeaderCommonFields}}",
                    "7cbe202720785d4cd412eefd0c033139", "10153413824991729", ImmutableSet.of(),
                    new String[] { "profile_id", "cover_image_high_res_size", "media_type",
                                   "low_res_size", "no_profile_photo", "no_cover_photo",
                                   "profile_image_size" });
        }

        // Parameter keys are indices into the parameter names passed to the constructor.
        public final TimelineCoverPhotoRepositionQueryString setProfileId(String profileId) {
            // Key "0" is profile_id, filling node(<profile_id>).
            params.set("0", profileId);
            return this;
        }

        public final TimelineCoverPhotoRepositionQueryString setProfileImageSize(Integer profileImageSize) {
            // Key "6" is profile_image_size. This setter takes an Integer, while the other classes
            // pass a String for the same parameter.
            params.set("6", profileImageSize);
            return this;
        }

        public final TimelineCoverPhotoRepositionQueryString setNoProfilePhoto(String noProfilePhoto) {
            // Key "4" is no_profile_photo, read by the .unless on profile_photo in
            // TimelineHeaderCommonFields.
            params.set("4", noProfilePhoto);
            return this;
        }

        public final TimelineCoverPhotoRepositionQueryString setNoCoverPhoto(String noCoverPhoto) {
            // Key "5" is no_cover_photo, read by the .unless on cover_photo in the same fragment.
            params.set("5", noCoverPhoto);
            return this;
        }

        protected final GraphQlFragmentString[] getFragments() {
            // The shortest list here, because the common header reaches no context, phone, navtile
            // or byline fragments.
            return new GraphQlFragmentString[] { FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFields(),
                    CoverPhotoGraphQL.coverPhotoResolutions(), CoverPhotoGraphQL.highResCoverPhotoFields(), ConvertibleGraphQL.imageFields(),
                    CoverPhotoGraphQL.lowResCoverPhotoFields(), ConvertibleGraphQL.vect2Fields(), CommonGraphQL2.defaultNamePartFields(),
                    timelineHeaderActionFields(), timelineHeaderCommonFields(),
                    timelineHeaderCoverPhotoFields(), timelineHeaderFocusedCoverPhotoFields(),
                    timelineHeaderIdentityFields(), timelineHeaderProfilePhotoFields(),
                    timelineHeaderProfilePictureFields(), timelineHeaderStructuredName(),
                    timelineUserFriendCounts() };
        }
    }

    /**
     * A typed query rooted at TimelineHeaderUserFields whose response is parsed as
     * TimelineHeaderUserFieldsModel.
     */
    public static class UserTimelineQueryString
            extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels.TimelineHeaderUserFieldsModel> {
        public UserTimelineQueryString() {
            // It is the only query here that declares icon_scale (needed by bylines), and it
            // declares no context-item names.
            super(FetchTimelineHeaderGraphQLModels.timelineHeaderUserFieldsType(), false, "UserTimelineQuery",
                    "Query UserTimelineQuery {node(<profile_id>){__type__{name},@TimelineHeaderUserFields}}",
                    "6d007f0db2cf3dc1d7a84c536c845018", "10153413825021729", ImmutableSet.of(),
                    new String[] { "profile_id", "cover_image_high_res_size", "media_type",
                                   "low_res_size", "no_profile_photo", "no_cover_photo",
                                   "nav_facepile_single", "profile_pic_media_type",
                                   "profile_image_size", "nav_photo_size", "icon_scale" });
        }

        // Parameter keys are indices into the parameter names passed to the constructor.
        public final UserTimelineQueryString setProfileId(String profileId) {
            // Key "0" is profile_id.
            params.set("0", profileId);
            return this;
        }

        public final UserTimelineQueryString setProfileImageSize(String profileImageSize) {
            // Key "8" is profile_image_size in this class.
            params.set("8", profileImageSize);
            return this;
        }

        public final UserTimelineQueryString setLowResSize(String lowResSize) {
            // Key "3" is low_res_size.
            params.set("3", lowResSize);
            return this;
        }

        public final UserTimelineQueryString setMediaType(MediaTypeInputMimeType mediaType) {
            // Key "2" is media_type; a null enum stores null.
            params.set("2", mediaType != null ? mediaType.toString() : null);
            return this;
        }

        public final UserTimelineQueryString setCoverImageHighResSize(String coverImageHighResSize) {
            // Key "1" is cover_image_high_res_size.
            params.set("1", coverImageHighResSize);
            return this;
        }

        public final UserTimelineQueryString setNavFacepileSingle(String navFacepileSingle) {
            // Key "6" is nav_facepile_single, which fills both facepile dimensions in
            // TimelineHeaderFacepileFields.
            params.set("6", navFacepileSingle);
            return this;
        }

        public final UserTimelineQueryString setProfilePicMediaType(MediaTypeInputMimeType mediaType) {
            // Key "7" is profile_pic_media_type, read by both the facepile and the recent-photo
            // fragments.
            params.set("7", mediaType != null ? mediaType.toString() : null);
            return this;
        }

        public final UserTimelineQueryString setNavPhotoSize(String navPhotoSize) {
            // Key "9" is nav_photo_size, the single size() argument for the recent photo.
            params.set("9", navPhotoSize);
            return this;
        }

        public final UserTimelineQueryString setIconScale(ScaleInputPixelRatio iconScale) {
            // Key "10" is icon_scale, consumed by icon.scale in TimelineUserBylineFields.
            params.set("10", iconScale != null ? iconScale.toString() : null);
            return this;
        }

        protected final GraphQlFragmentString[] getFragments() {
            // The longest list here, because the user fields reach the navtile, facepile, byline
            // and tagged-media fragments as well as the common header. The byline text also brings
            // in ConvertibleGraphQL's icon and text fragments.
            return new GraphQlFragmentString[] { FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFields(),
                    CoverPhotoGraphQL.coverPhotoResolutions(), CoverPhotoGraphQL.highResCoverPhotoFields(), ConvertibleGraphQL.iconFields(),
                    ConvertibleGraphQL.imageFields(), CoverPhotoGraphQL.lowResCoverPhotoFields(), ConvertibleGraphQL.textRangeFields(),
                    ConvertibleGraphQL.textWithEntitiesLongFields(), ConvertibleGraphQL.vect2Fields(), CommonGraphQL2.defaultNamePartFields(),
                    timelineBasicNavtileUserFields(), timelineBylines(), timelineHeaderActionFields(),
                    timelineHeaderCommonFields(), timelineHeaderCoverPhotoFields(),
                    timelineHeaderFacepileFields(), timelineHeaderFeaturedAboutProfilesConnectionFields(),
                    timelineHeaderFeaturedFriendsConnectionFields(), timelineHeaderFocusedCoverPhotoFields(),
                    timelineHeaderIdentityFields(), timelineHeaderProfilePhotoFields(),
                    timelineHeaderProfilePictureFields(), timelineHeaderRecentPhotoFields(),
                    timelineHeaderStructuredName(), timelineHeaderUserFields(), timelineHeaderUserOnlyFields(),
                    timelinePhoneFields(), timelinePhoneNumbers(), timelineTaggedMediaSetFields(),
                    timelineUserBylineFields(), timelineUserFriendCounts() };
        }
    }

    /**
     * A typed query rooted at TimelineHeaderUserFieldsWithContext whose response is parsed as
     * TimelineHeaderUserFieldsWithContextModel.
     */
    public static class UserTimelineQueryWithContextString
            extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels.TimelineHeaderUserFieldsWithContextModel> {
        public UserTimelineQueryWithContextString() {
            // Declares fourteen names, the most of any query here, because it combines the navtile
            // parameters with the high-quality context parameters.
            super(FetchTimelineHeaderGraphQLModels.timelineHeaderUserFieldsWithContextType(), false,
                    "UserTimelineQueryWithContext",
                    "Query UserTimelineQueryWithContext {node(<profile_id>){__type__{name},@TimelineHeaderUserFieldsWithContext}}",
                    "ba32d49e239ed729bbb4fd172775866f", "10153413825011729", ImmutableSet.of(),
                    new String[] { "profile_id", "cover_image_high_res_size", "media_type",
                                   "low_res_size", "context_item_icon_scale",
                                   "context_item_image_size", "profile_pic_media_type", "no_profile_photo",
                                   "no_cover_photo", "nav_facepile_single", "profile_image_size",
                                   "nav_photo_size", "top_context_item_type", "render_location" });
        }

        // Parameter keys are indices into the parameter names passed to the constructor.
        public final UserTimelineQueryWithContextString setProfileId(String profileId) {
            // Key "0" is profile_id.
            params.set("0", profileId);
            return this;
        }

        public final UserTimelineQueryWithContextString setProfileImageSize(String profileImageSize) {
            // Key "10" is profile_image_size in this class.
            params.set("10", profileImageSize);
            return this;
        }

        public final UserTimelineQueryWithContextString setLowResSize(String lowResSize) {
            // Key "3" is low_res_size.
            params.set("3", lowResSize);
            return this;
        }

        public final UserTimelineQueryWithContextString setMediaType(MediaTypeInputMimeType mediaType) {
            // Key "2" is media_type; a null enum stores null.
            params.set("2", mediaType != null ? mediaType.toString() : null);
            return this;
        }

        public final UserTimelineQueryWithContextString setCoverImageHighResSize(String coverImageHighResSize) {
            // Key "1" is cover_image_high_res_size.
            params.set("1", coverImageHighResSize);
            return this;
        }

        public final UserTimelineQueryWithContextString setContextItemIconScale(ScaleInputPixelRatio pixelRatio) {
            // Key "4" is context_item_icon_scale, used for each context item's icon.
            params.set("4", pixelRatio != null ? pixelRatio.toString() : null);
            return this;
        }

        public final UserTimelineQueryWithContextString setContextItemImageSize(String contextItemImageSize) {
            // Key "5" is context_item_image_size, which fills both dimensions of each context
            // item's image.
            params.set("5", contextItemImageSize);
            return this;
        }

        public final UserTimelineQueryWithContextString setProfilePicMediaType(MediaTypeInputMimeType mediaType) {
            // Key "6" is profile_pic_media_type, shared by context nodes, facepiles and the recent
            // photo.
            params.set("6", mediaType != null ? mediaType.toString() : null);
            return this;
        }

        public final UserTimelineQueryWithContextString setNavFacepileSingle(String navFacepileSingle) {
            // Key "9" is nav_facepile_single here, where UserTimelineQuery uses "6".
            params.set("9", navFacepileSingle);
            return this;
        }

        public final UserTimelineQueryWithContextString setNavPhotoSize(String navPhotoSize) {
            // Key "11" is nav_photo_size here, where UserTimelineQuery uses "9".
            params.set("11", navPhotoSize);
            return this;
        }

        public final UserTimelineQueryWithContextString setTopContextItemType(String topContextItemType) {
            // Key "12" is top_context_item_type, read by TimelineHighQualityContextUserFields.
            params.set("12", topContextItemType);
            return this;
        }

        public final UserTimelineQueryWithContextString setRenderLocation(RenderLocationInputLocation location) {
            // Key "13" is render_location, the last name in this class's parameter array.
            params.set("13", location != null ? location.toString() : null);
            return this;
        }

        protected final GraphQlFragmentString[] getFragments() {
            // Combines the navtile and facepile fragments with the high-quality context fragments.
            // Byline fragments are absent because the root fragment does not reference
            // TimelineBylines.
            return new GraphQlFragmentString[] { FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFields(),
                    CoverPhotoGraphQL.coverPhotoResolutions(), CoverPhotoGraphQL.highResCoverPhotoFields(), ConvertibleGraphQL.imageFields(),
                    CoverPhotoGraphQL.lowResCoverPhotoFields(), ConvertibleGraphQL.vect2Fields(), CommonGraphQL2.defaultNamePartFields(),
                    timelineBasicNavtileUserFields(), timelineContextListItemFields(),
                    timelineContextListItemNodeFields(), timelineContextListItemsConnectionFields(),
                    timelineHeaderActionFields(), timelineHeaderCommonFields(),
                    timelineHeaderCoverPhotoFields(), timelineHeaderFacepileFields(),
                    timelineHeaderFeaturedAboutProfilesConnectionFields(),
                    timelineHeaderFeaturedFriendsConnectionFields(), timelineHeaderFocusedCoverPhotoFields(),
                    timelineHeaderIdentityFields(), timelineHeaderProfilePhotoFields(),
                    timelineHeaderProfilePictureFields(), timelineHeaderRecentPhotoFields(),
                    timelineHeaderStructuredName(), timelineHeaderUserFieldsWithContext(),
                    timelineHighQualityContextUserFields(), timelinePhoneFields(), timelinePhoneNumbers(),
                    timelineTaggedMediaSetFields(), timelineUserFriendCounts() };
        }
    }
}
