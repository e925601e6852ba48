/*
 * Describes the full user timeline header query, which asks a profile node for
 * @TimelineHeaderUserFields and types the result as the user-fields model. That fragment joins the
 * common header fields with user-only parts: navtile data, bylines and phone numbers. getFragments
 * must list every fragment text reached from it. normalizeVariableName maps each of the twelve
 * variables to its index in the constructor's list. A variable added to or reordered in that list
 * needs its switch case changed to match, since the returned index is a position in the list.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScope;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchTimelineHeaderGraphQL$UserTimelineQueryString extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel> {
    public FetchTimelineHeaderGraphQL$UserTimelineQueryString() {
        // Beyond the Reposition query's eight variables, this list adds four. nav_facepile_single
        // is used by TimelineHeaderFacepileFields, and profile_pic_media_type by the facepile and
        // recent-photo fragments. nav_photo_size is used by TimelineHeaderRecentPhotoFields, and
        // icon_scale by TimelineUserBylineFields. Inserting these in the middle shifts later
        // indices, so profile_image_size sits at 9 here rather than 7.
        super(FetchTimelineHeaderGraphQLModels.getUserFieldsModelClass(), false, "UserTimelineQuery", "Query UserTimelineQuery {node(<profile_id>){__type__{name},@TimelineHeaderUserFields}}", "0559555fa310c4d941b4d6ce95d4b0ea", "node", "10153641517941729", ImmutableSet.of(), new String[]{"profile_id", "cover_image_high_res_size", "media_type", "low_res_size", "no_profile_photo", "no_cover_photo", "cover_photo_mini_preview_enabled", "nav_facepile_single", "profile_pic_media_type", "profile_image_size", "nav_photo_size", "icon_scale"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Thirty fragment texts are listed here. Compared with the Reposition query, this adds the
        // navtile, byline, phone, facepile, featured-connection, recent-photo and tagged-media-set
        // fragments reached from TimelineHeaderUserOnlyFields. It also adds the ConvertibleGraphQL
        // icon, text-with-entities and entity fragments alongside the byline ones.
        return new GraphQlFragmentString[]{FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFieldsFragment(), CoverPhotoGraphQL.convertibleHighResCoverPhotoResolution(), CoverPhotoGraphQL.convertibleCoverPhotoResolutions(), ConvertibleGraphQL.getIconFieldsFragment(), ConvertibleGraphQL.getImageFieldsFragment(), CoverPhotoGraphQL.convertibleLowResCoverPhotoResolution(), ConvertibleGraphQL.getTextWithEntitiesFragment(), ConvertibleGraphQL.getEntityFragment(), ConvertibleGraphQL.getVect2FieldsFragment(), CommonGraphQL2.defaultNamePartFields(), FetchTimelineHeaderGraphQL.timelineBasicNavtileUserFieldsFragment(), FetchTimelineHeaderGraphQL.timelineBylinesFragment(), FetchTimelineHeaderGraphQL.timelineHeaderActionFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderCommonFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderCoverPhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFacepileFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFeaturedAboutProfilesConnectionFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFeaturedFriendsConnectionFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFocusedCoverPhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderIdentityFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderProfilePhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderProfilePictureFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderRecentPhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderStructuredNameFragment(), FetchTimelineHeaderGraphQL.timelineHeaderUserFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderUserOnlyFieldsFragment(), FetchTimelineHeaderGraphQL.timelinePhoneFieldsFragment(), FetchTimelineHeaderGraphQL.timelinePhoneNumbersFragment(), FetchTimelineHeaderGraphQL.timelineTaggedMediaSetFieldsFragment(), FetchTimelineHeaderGraphQL.timelineUserBylineFieldsFragment()};
    }

    // Maps a variable name, by its hash code, to its position in the variable list.
    protected final String normalizeVariableName(String name) {
        // Twelve cases return "0" to "11", each exactly once, which matches the twelve-name array;
        // unknown names are returned unchanged. The numbering is specific to this class: the
        // hashes shared with the Reposition switch map to the same indices only up to "6", and
        // later ones differ.
        switch (name.hashCode()) {
            case -1990802914:
                name = "4";
                break;
            case -1840639145:
                name = "6";
                break;
            case -1330808228:
                name = "7";
                break;
            case -1102636175:
                name = "0";
                break;
            case -1101600581:
                name = "9";
                break;
            case -154818044:
                name = "11";
                break;
            case 20000209:
                name = "1";
                break;
            case 460395146:
                name = "10";
                break;
            case 689802720:
                name = "8";
                break;
            case 1282232523:
                name = "3";
                break;
            case 1571938860:
                name = "5";
                break;
            case 1939875509:
                name = "2";
                break;
            default:
                break;
        }
        return name;
    }
}
