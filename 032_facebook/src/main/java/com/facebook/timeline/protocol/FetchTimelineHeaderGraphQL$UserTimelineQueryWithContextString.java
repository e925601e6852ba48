/*
 * Describes the user timeline header query variant that asks for
 * @TimelineHeaderUserFieldsWithContext and types the result as the with-context model. That
 * fragment keeps the common header fields, the navtile data and the phone numbers, drops the
 * bylines, and adds a capped list of high-quality timeline context items. getFragments supplies
 * the fragment texts, and normalizeVariableName maps the sixteen variable names to their list
 * positions. It is this class, not UserTimelineQueryString, that
 * FetchTimelineHeaderGraphQL.newUserTimelineQuery returns.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScope;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchTimelineHeaderGraphQL$UserTimelineQueryWithContextString extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel> {
    public FetchTimelineHeaderGraphQL$UserTimelineQueryWithContextString() {
        // The context variables are read by the context fragments. context_item_icon_scale and
        // context_item_image_size size the icons and images in TimelineContextListItemFields,
        // while top_context_item_type, render_location and first_count choose and cap the items in
        // TimelineHighQualityContextUserFields. icon_scale is absent because no byline fragment is
        // used. The order differs from UserTimelineQuery, so profile_image_size is index 11 here
        // but 9 there.
        super(FetchTimelineHeaderGraphQLModels.getUserFieldsWithContextModelClass(), false, "UserTimelineQueryWithContext", "Query UserTimelineQueryWithContext {node(<profile_id>){__type__{name},@TimelineHeaderUserFieldsWithContext}}", "9fefbcec1c1e45735c4862365a1d822c", "node", "10153662993451729", ImmutableSet.of(), new String[]{"profile_id", "cover_image_high_res_size", "media_type", "low_res_size", "context_item_icon_scale", "context_item_image_size", "profile_pic_media_type", "no_profile_photo", "no_cover_photo", "cover_photo_mini_preview_enabled", "nav_facepile_single", "profile_image_size", "nav_photo_size", "top_context_item_type", "render_location", "first_count"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Unlike UserTimelineQuery, this list carries the three context-list fragments and
        // TimelineHighQualityContextUserFields. It leaves out the byline, user-only and
        // user-fields fragments and the ConvertibleGraphQL icon, text-with-entities and entity
        // fragments.
        return new GraphQlFragmentString[]{FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFieldsFragment(), CoverPhotoGraphQL.convertibleHighResCoverPhotoResolution(), CoverPhotoGraphQL.convertibleCoverPhotoResolutions(), ConvertibleGraphQL.getImageFieldsFragment(), CoverPhotoGraphQL.convertibleLowResCoverPhotoResolution(), ConvertibleGraphQL.getVect2FieldsFragment(), CommonGraphQL2.defaultNamePartFields(), FetchTimelineHeaderGraphQL.timelineBasicNavtileUserFieldsFragment(), FetchTimelineHeaderGraphQL.timelineContextListItemFieldsFragment(), FetchTimelineHeaderGraphQL.timelineContextListItemNodeFieldsFragment(), FetchTimelineHeaderGraphQL.timelineContextListItemsConnectionFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderActionFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderCommonFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderCoverPhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFacepileFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFeaturedAboutProfilesConnectionFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFeaturedFriendsConnectionFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFocusedCoverPhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderIdentityFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderProfilePhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderProfilePictureFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderRecentPhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderStructuredNameFragment(), FetchTimelineHeaderGraphQL.timelineHeaderUserFieldsWithContextFragment(), FetchTimelineHeaderGraphQL.timelineHighQualityContextUserFieldsFragment(), FetchTimelineHeaderGraphQL.timelinePhoneFieldsFragment(), FetchTimelineHeaderGraphQL.timelinePhoneNumbersFragment(), FetchTimelineHeaderGraphQL.timelineTaggedMediaSetFieldsFragment()};
    }

    // Maps a variable name, by its hash code, to its position in the variable list.
    protected final String normalizeVariableName(String name) {
        // Sixteen cases return "0" to "15", each exactly once, which matches the sixteen-name
        // array; unrecognised names pass through unchanged. Several hashes shared with
        // UserTimelineQuery give different indices here, so the two switches cannot be swapped.
        switch (name.hashCode()) {
            case -1990802914:
                name = "7";
                break;
            case -1840639145:
                name = "9";
                break;
            case -1685391298:
                name = "14";
                break;
            case -1330808228:
                name = "10";
                break;
            case -1167837152:
                name = "4";
                break;
            case -1102636175:
                name = "0";
                break;
            case -1101600581:
                name = "11";
                break;
            case -705314112:
                name = "15";
                break;
            case 20000209:
                name = "1";
                break;
            case 460395146:
                name = "12";
                break;
            case 689802720:
                name = "6";
                break;
            case 1282232523:
                name = "3";
                break;
            case 1511637484:
                name = "13";
                break;
            case 1571938860:
                name = "8";
                break;
            case 1839144577:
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
