/*
 * Holds factories for four timeline header query objects and the text of the Timeline fragments
 * they share. Each fragment is a name plus query text. Fragments nest through @Name references,
 * and their angle-bracket variables must appear in the variable list of whichever query class
 * includes them. TimelineHeaderCommonFields carries identity, actions, the profile picture and the
 * optional profile and cover photos, and both user-level fragments build on it. Every method
 * builds a new object on each call and keeps no state.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchTimelineHeaderGraphQL {
    /**
     * Builds the UserTimelineQueryWithContext variant, so callers get the with-context model and
     * must bind its sixteen variables. No factory in this class builds the plain
     * UserTimelineQueryString.
     */
    public static final FetchTimelineHeaderGraphQL$UserTimelineQueryWithContextString newUserTimelineQuery() {
        return new FetchTimelineHeaderGraphQL$UserTimelineQueryWithContextString();
    }

    public static final FetchTimelineHeaderGraphQL$TimelineCoverPhotoUriQueryString newTimelineCoverPhotoUriQuery() {
        return new FetchTimelineHeaderGraphQL$TimelineCoverPhotoUriQueryString();
    }

    public static final FetchTimelineHeaderGraphQL$TimelineProfilePictureUriQueryString newTimelineProfilePictureUriQuery() {
        return new FetchTimelineHeaderGraphQL$TimelineProfilePictureUriQueryString();
    }

    /**
     * Builds the query that refetches only TimelineHeaderCommonFields for one profile.
     */
    public static final FetchTimelineHeaderGraphQL$TimelineCoverPhotoRepositionQueryString newTimelineCoverPhotoRepositionQuery() {
        return new FetchTimelineHeaderGraphQL$TimelineCoverPhotoRepositionQueryString();
    }

    public static final GraphQlFragmentString timelineHeaderUserFieldsFragment() {
        // Combines the shared header fields with the user-only navtile, byline and phone data.
        return new GraphQlFragmentString("TimelineHeaderUserFields", "QueryFragment TimelineHeaderUserFields : User {@TimelineHeaderCommonFields,@TimelineHeaderUserOnlyFields}");
    }

    public static final GraphQlFragmentString timelineHeaderUserFieldsWithContextFragment() {
        // Keeps the common, navtile and phone-number parts of TimelineHeaderUserFields, swaps
        // TimelineBylines for TimelineHighQualityContextUserFields, and so brings in the context
        // variables.
        return new GraphQlFragmentString("TimelineHeaderUserFieldsWithContext", "QueryFragment TimelineHeaderUserFieldsWithContext : User {@TimelineHeaderCommonFields,@TimelineHighQualityContextUserFields,@TimelineBasicNavtileUserFields,@TimelinePhoneNumbers}");
    }

    public static final GraphQlFragmentString timelineHeaderCommonFieldsFragment() {
        // The profile_photo and cover_photo blocks depend on the no_profile_photo and
        // no_cover_photo variables. Every query that includes this fragment must therefore declare
        // both flags, along with profile_image_size for the picture fragment.
        return new GraphQlFragmentString("TimelineHeaderCommonFields", "QueryFragment TimelineHeaderCommonFields : User {@TimelineHeaderIdentityFields,@TimelineHeaderActionFields,@TimelineHeaderProfilePictureFields,profile_photo.unless(<no_profile_photo>){@TimelineHeaderProfilePhotoFields},cover_photo.unless(<no_cover_photo>){@TimelineHeaderFocusedCoverPhotoFields}}");
    }

    public static final GraphQlFragmentString timelineHeaderIdentityFieldsFragment() {
        // Besides flat identity flags, this asks for the structured name, which nests down to
        // DefaultNamePartFields.
        return new GraphQlFragmentString("TimelineHeaderIdentityFields", "QueryFragment TimelineHeaderIdentityFields : Profile {__type__{name},id,name,structured_name{@TimelineHeaderStructuredName},alternate_name,is_partial,is_verified,is_work_user,is_memorialized}");
    }

    public static final GraphQlFragmentString timelineHeaderActionFieldsFragment() {
        // Collects the viewer's permission flags and relationship statuses, plus the privacy scope
        // for posts, which is taken from the composer's privacy-scope fragment.
        return new GraphQlFragmentString("TimelineHeaderActionFields", "QueryFragment TimelineHeaderActionFields : Profile {__type__{name},can_viewer_message,can_viewer_act_as_memorial_contact,can_viewer_post,can_viewer_poke,can_viewer_report,can_viewer_block,friendship_status,subscribe_status,secondary_subscribe_status,posted_item_privacy_scope{@ComposerTargetDataPrivacyScopeFields}}");
    }

    public static final GraphQlFragmentString timelineHeaderProfilePictureFieldsFragment() {
        // Passes profile_image_size as both size arguments and also asks whether the picture is a
        // silhouette.
        return new GraphQlFragmentString("TimelineHeaderProfilePictureFields", "QueryFragment TimelineHeaderProfilePictureFields : Profile {__type__{name},profile_picture.size(<profile_image_size>,<profile_image_size>){@ConvertibleImageFields},profile_picture_is_silhouette}");
    }

    public static final GraphQlFragmentString timelineHeaderStructuredNameFragment() {
        return new GraphQlFragmentString("TimelineHeaderStructuredName", "QueryFragment TimelineHeaderStructuredName : Name {text,parts{@DefaultNamePartFields}}");
    }

    public static final GraphQlFragmentString timelinePhoneNumbersFragment() {
        // Wraps the phone list; each entry gets the fields of TimelinePhoneFields.
        return new GraphQlFragmentString("TimelinePhoneNumbers", "QueryFragment TimelinePhoneNumbers : User {all_phones{@TimelinePhoneFields}}");
    }

    public static final GraphQlFragmentString timelinePhoneFieldsFragment() {
        return new GraphQlFragmentString("TimelinePhoneFields", "QueryFragment TimelinePhoneFields : Phone {phone_number{display_number,universal_number},phone_type}");
    }

    public static final GraphQlFragmentString timelineHighQualityContextUserFieldsFragment() {
        // Asks only for high-quality context items of the chosen top type and render location, at
        // most first_count of them.
        return new GraphQlFragmentString("TimelineHighQualityContextUserFields", "QueryFragment TimelineHighQualityContextUserFields : User {timeline_context_items.top_item_type(<top_context_item_type>).render_location(<render_location>).is_high_quality().first(<first_count>){@TimelineContextListItemsConnectionFields}}");
    }

    public static final GraphQlFragmentString timelineContextListItemsConnectionFieldsFragment() {
        // page_info.has_next_page shows whether more items exist beyond the first_count returned.
        return new GraphQlFragmentString("TimelineContextListItemsConnectionFields", "QueryFragment TimelineContextListItemsConnectionFields : TimelineContextListItemsConnection {nodes{@TimelineContextListItemFields},page_info{has_next_page}}");
    }

    public static final GraphQlFragmentString timelineContextListItemFieldsFragment() {
        // Icons are scaled by context_item_icon_scale, and images use context_item_image_size for
        // both size arguments. url.site(mobile) asks for the mobile form of the item's URL.
        return new GraphQlFragmentString("TimelineContextListItemFields", "QueryFragment TimelineContextListItemFields : TimelineContextListItem {icon.scale(<context_item_icon_scale>){@ConvertibleImageFields},image.size(<context_item_image_size>,<context_item_image_size>){@ConvertibleImageFields},application{id,name},badge_count{count},node{__type__{name},@TimelineContextListItemNodeFields},target_type,time,timeline_context_list_item_type,title{text},subtitle{text},type,url.site(mobile)}");
    }

    public static final GraphQlFragmentString timelineContextListItemNodeFieldsFragment() {
        // Node images reuse profile_pic_media_type, so that variable must be declared wherever
        // this fragment goes.
        return new GraphQlFragmentString("TimelineContextListItemNodeFields", "QueryFragment TimelineContextListItemNodeFields : Node {__type__{name},album{id},can_viewer_add_tags,created_time,image.media_type(<profile_pic_media_type>){@ConvertibleImageFields},is_disturbing,modified_time,cache_id,id,name}");
    }

    public static final GraphQlFragmentString timelineHeaderUserOnlyFieldsFragment() {
        // Groups the navtile, byline and phone-number fragments that only the plain user query
        // adds on top of the common fields.
        return new GraphQlFragmentString("TimelineHeaderUserOnlyFields", "QueryFragment TimelineHeaderUserOnlyFields : User {@TimelineBasicNavtileUserFields,@TimelineBylines,@TimelinePhoneNumbers}");
    }

    public static final GraphQlFragmentString timelineBasicNavtileUserFieldsFragment() {
        // Both featured connections are capped at one node by first(1), which is a fixed literal
        // rather than a variable.
        return new GraphQlFragmentString("TimelineBasicNavtileUserFields", "QueryFragment TimelineBasicNavtileUserFields : User {featured_about_profiles.first(1){@TimelineHeaderFeaturedAboutProfilesConnectionFields},featured_friends.first(1){@TimelineHeaderFeaturedFriendsConnectionFields},recent_photo{@TimelineHeaderRecentPhotoFields},tagged_mediaset{@TimelineTaggedMediaSetFields}}");
    }

    public static final GraphQlFragmentString timelineTaggedMediaSetFieldsFragment() {
        // Asks only for the count of tagged media, not the media items themselves.
        return new GraphQlFragmentString("TimelineTaggedMediaSetFields", "QueryFragment TimelineTaggedMediaSetFields : MediaSet {__type__{name},media{count}}");
    }

    public static final GraphQlFragmentString timelineHeaderFeaturedAboutProfilesConnectionFieldsFragment() {
        // About-profile nodes also ask for their type name, since each one can be of a different
        // node type.
        return new GraphQlFragmentString("TimelineHeaderFeaturedAboutProfilesConnectionFields", "QueryFragment TimelineHeaderFeaturedAboutProfilesConnectionFields : FeaturedAboutProfilesConnection {nodes{__type__{name},@TimelineHeaderFacepileFields}}");
    }

    public static final GraphQlFragmentString timelineHeaderFeaturedFriendsConnectionFieldsFragment() {
        return new GraphQlFragmentString("TimelineHeaderFeaturedFriendsConnectionFields", "QueryFragment TimelineHeaderFeaturedFriendsConnectionFields : FeaturedFriendsConnection {nodes{@TimelineHeaderFacepileFields}}");
    }

    public static final GraphQlFragmentString timelineHeaderRecentPhotoFieldsFragment() {
        // Uses nav_photo_size and profile_pic_media_type for the photo image, and also fetches its
        // focus point as a 2D vector.
        return new GraphQlFragmentString("TimelineHeaderRecentPhotoFields", "QueryFragment TimelineHeaderRecentPhotoFields : FocusedPhoto {photo{image.size(<nav_photo_size>).media_type(<profile_pic_media_type>){@ConvertibleImageFields}},focus{@ConvertibleVect2Fields}}");
    }

    public static final GraphQlFragmentString timelineHeaderFacepileFieldsFragment() {
        // The aliased field comes back as facepile_single. Both size arguments use
        // nav_facepile_single.
        return new GraphQlFragmentString("TimelineHeaderFacepileFields", "QueryFragment TimelineHeaderFacepileFields : User {profile_picture.size(<nav_facepile_single>,<nav_facepile_single>).media_type(<profile_pic_media_type>) as facepile_single{@ConvertibleImageFields}}");
    }

    public static final GraphQlFragmentString timelineBylinesFragment() {
        // types(all) asks for bylines of every type; each byline gets the fields of
        // TimelineUserBylineFields.
        return new GraphQlFragmentString("TimelineBylines", "QueryFragment TimelineBylines : User {bylines.types(all){@TimelineUserBylineFields}}");
    }

    public static final GraphQlFragmentString timelineUserBylineFieldsFragment() {
        // The byline icon is scaled by icon_scale, so only queries that include this fragment
        // declare that variable.
        return new GraphQlFragmentString("TimelineUserBylineFields", "QueryFragment TimelineUserBylineFields : BylineFragment {icon.scale(<icon_scale>){@ConvertibleIconFields},text{@ConvertibleTextWithEntitiesLongFields}}");
    }

    public static final GraphQlFragmentString timelineHeaderFocusedCoverPhotoFieldsFragment() {
        // Pairs the cover photo's own fields with its focus vector, which places the crop.
        return new GraphQlFragmentString("TimelineHeaderFocusedCoverPhotoFields", "QueryFragment TimelineHeaderFocusedCoverPhotoFields : FocusedPhoto {photo{@TimelineHeaderCoverPhotoFields},focus{@ConvertibleVect2Fields}}");
    }

    public static final GraphQlFragmentString timelineHeaderCoverPhotoFieldsFragment() {
        // Fetches up to two album media ids through media.first(2). preview_payload is requested
        // only when cover_photo_mini_preview_enabled is set, and the resolution fields come from
        // CoverPhotoGraphQL.
        return new GraphQlFragmentString("TimelineHeaderCoverPhotoFields", "QueryFragment TimelineHeaderCoverPhotoFields : Photo {id,album{id,media.first(2){nodes{__type__{name},id}}},preview_payload.if(<cover_photo_mini_preview_enabled>),@ConvertibleCoverPhotoResolutions}");
    }

    public static final GraphQlFragmentString timelineHeaderProfilePhotoFieldsFragment() {
        // Asks for the same album shape as the cover photo fragment, with modified_time in place
        // of the preview and resolution fields.
        return new GraphQlFragmentString("TimelineHeaderProfilePhotoFields", "QueryFragment TimelineHeaderProfilePhotoFields : Photo {id,album{id,media.first(2){nodes{__type__{name},id}}},modified_time}");
    }
}
