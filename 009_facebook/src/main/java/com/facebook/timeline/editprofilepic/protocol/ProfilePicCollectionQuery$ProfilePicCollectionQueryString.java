/*
 * Defines the typed GraphQL query that loads a profile node's first page of albums along with its
 * tagged and uploaded media sets. The constructor passes the result model type, the query name and
 * text with angle-bracketed placeholders, and the six parameter names it accepts. getFragments
 * supplies the named fragments that the query text references.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.google.common.collect.ImmutableSet;

public class ProfilePicCollectionQuery$ProfilePicCollectionQueryString extends TypedGraphQlQueryString<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel> {
    public ProfilePicCollectionQuery$ProfilePicCollectionQueryString() {
        // The six names cover the album paging values, photo paging values, thumbnail size, and
        // node id. Photo and thumbnail values are consumed inside the MediaSetFields and
        // PhotoFields fragments.
        super(ProfilePicCollectionQueryModels.getProfilePicCollectionQueryModelType(), false, "ProfilePicCollectionQuery", "Query ProfilePicCollectionQuery {node(<node_id>){__type__{name},albums.after(<album_after>).first(<album_first>){@AlbumListConnection},tagged_mediaset{@MediaSetFields},uploaded_mediaset{@MediaSetFields}}}", "5eedc0f2458b91d9346b53a3783fc597", "node", "10153662893991729", ImmutableSet.of(), new String[]{"node_id", "album_after", "album_first", "photo_after", "photo_first", "thumbnail_size"});
    }

    // Maps a query parameter name to its positional key; unknown names are returned unchanged.
    protected final String normalizeVariableName(String name) {
        // The switch runs on the name's hash code. Its six cases return keys "0" through "5", one
        // for each declared parameter name.
        switch (name.hashCode()) {
            case -479586292:
                return "1";
            case -474880800:
                return "2";
            case 759954292:
                return "5";
            case 1427093903:
                return "3";
            case 1431799395:
                return "4";
            case 2114448504:
                return "0";
            default:
                return name;
        }
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Five fragments in total, including DefaultPageInfoFields, which is reached through
        // page_info in both the album and media connections.
        return new GraphQlFragmentString[]{ProfilePicCollectionQuery.albumFieldsFragment(), ProfilePicCollectionQuery.albumListConnectionFragment(), CommonGraphQL2.defaultPageInfoFields(), ProfilePicCollectionQuery.mediaSetFieldsFragment(), ProfilePicCollectionQuery.photoFieldsFragment()};
    }
}
