/*
 * Defines the typed GraphQL query that fetches a further page of a node's albums only, without the
 * tagged or uploaded media sets. It takes the same six parameter names as the collection query. It
 * also shares the same fragments, because each album expands into MediaSetFields with its photos
 * and thumbnails.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.google.common.collect.ImmutableSet;

public class ProfilePicCollectionQuery$ProfilePicMoreAlbumQueryString extends TypedGraphQlQueryString<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel> {
    public ProfilePicCollectionQuery$ProfilePicMoreAlbumQueryString() {
        // album_after and album_first select the page of albums. The photo and thumbnail
        // parameters still apply, through the fragments each album node expands into.
        super(ProfilePicCollectionQueryModels.getProfilePicMoreAlbumQueryModelType(), false, "ProfilePicMoreAlbumQuery", "Query ProfilePicMoreAlbumQuery {node(<node_id>){__type__{name},albums.after(<album_after>).first(<album_first>){@AlbumListConnection}}}", "8e139792def134ff64ef00329c318b45", "node", "10153662893986729", ImmutableSet.of(), new String[]{"node_id", "album_after", "album_first", "photo_after", "photo_first", "thumbnail_size"});
    }

    // Maps a query parameter name to its positional key; unknown names are returned unchanged.
    protected final String normalizeVariableName(String name) {
        // Uses the same hash-code switch as the collection query, so both queries map parameter
        // names to identical positional keys.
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
        // The same five fragments as the collection query, all needed because AlbumListConnection
        // nests the others.
        return new GraphQlFragmentString[]{ProfilePicCollectionQuery.albumFieldsFragment(), ProfilePicCollectionQuery.albumListConnectionFragment(), CommonGraphQL2.defaultPageInfoFields(), ProfilePicCollectionQuery.mediaSetFieldsFragment(), ProfilePicCollectionQuery.photoFieldsFragment()};
    }
}
