/*
 * Describes the GraphQL query that refetches a profile node's common timeline header fields, typed
 * to the common-fields model. The constructor fixes the query name, the query text and the ordered
 * variable list. getFragments supplies the fragment texts that the query pulls in, and
 * normalizeVariableName turns a variable name into its index in that list. These parts must change
 * together: a variable added to the list needs a matching switch case, and a fragment the query
 * names needs an entry in getFragments.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScope;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchTimelineHeaderGraphQL$TimelineCoverPhotoRepositionQueryString extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel> {
    public FetchTimelineHeaderGraphQL$TimelineCoverPhotoRepositionQueryString() {
        // The query text itself names only @TimelineHeaderCommonFields and <profile_id>. Fragments
        // from getFragments consume the other variables, for example no_profile_photo and
        // no_cover_photo in TimelineHeaderCommonFields, profile_image_size in
        // TimelineHeaderProfilePictureFields and cover_photo_mini_preview_enabled in
        // TimelineHeaderCoverPhotoFields.
        super(FetchTimelineHeaderGraphQLModels.getCommonFieldsModelClass(), false, "TimelineCoverPhotoRepositionQuery", "Query TimelineCoverPhotoRepositionQuery {node(<profile_id>){__type__{name},@TimelineHeaderCommonFields}}", "0500e90b60ff4d31ddcb6452bc304a2c", "node", "10153641517931729", ImmutableSet.of(), new String[]{"profile_id", "cover_image_high_res_size", "media_type", "low_res_size", "no_profile_photo", "no_cover_photo", "cover_photo_mini_preview_enabled", "profile_image_size"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Holds TimelineHeaderCommonFields plus the fragments that its shown text reaches through
        // nested @ references. For example, Identity leads to StructuredName and then to
        // DefaultNamePartFields, and FocusedCoverPhoto leads to CoverPhotoFields and Vect2Fields.
        return new GraphQlFragmentString[]{FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFieldsFragment(), CoverPhotoGraphQL.convertibleHighResCoverPhotoResolution(), CoverPhotoGraphQL.convertibleCoverPhotoResolutions(), ConvertibleGraphQL.getImageFieldsFragment(), CoverPhotoGraphQL.convertibleLowResCoverPhotoResolution(), ConvertibleGraphQL.getVect2FieldsFragment(), CommonGraphQL2.defaultNamePartFields(), FetchTimelineHeaderGraphQL.timelineHeaderActionFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderCommonFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderCoverPhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderFocusedCoverPhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderIdentityFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderProfilePhotoFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderProfilePictureFieldsFragment(), FetchTimelineHeaderGraphQL.timelineHeaderStructuredNameFragment()};
    }

    // Maps a variable name, by its hash code, to its position in the variable list.
    protected final String normalizeVariableName(String name) {
        // The eight cases return "0" to "7", each exactly once, one for each entry of the
        // constructor's eight-name array. A name whose hash matches no case falls to default and
        // comes back unchanged. Only hash codes are compared, so any string that shares one of
        // these hashes gets that index.
        switch (name.hashCode()) {
            case -1990802914:
                name = "4";
                break;
            case -1840639145:
                name = "6";
                break;
            case -1102636175:
                name = "0";
                break;
            case -1101600581:
                name = "7";
                break;
            case 20000209:
                name = "1";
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
