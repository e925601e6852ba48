/*
 * Factory methods for the two profile-picture queries, together with the GraphQL fragment text
 * they share. The fragments nest as follows: AlbumListConnection holds page info and AlbumFields
 * nodes. AlbumFields adds the album type to MediaSetFields. MediaSetFields pages through media
 * that expand to PhotoFields. PhotoFields asks for one image scaled to the thumbnail size.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class ProfilePicCollectionQuery {
    public static final ProfilePicCollectionQuery$ProfilePicCollectionQueryString createProfilePicCollectionQuery() {
        // Each call returns a new query object, so callers can set parameters without sharing
        // state.
        return new ProfilePicCollectionQuery$ProfilePicCollectionQueryString();
    }

    public static final ProfilePicCollectionQuery$ProfilePicMoreAlbumQueryString createProfilePicMoreAlbumQuery() {
        return new ProfilePicCollectionQuery$ProfilePicMoreAlbumQueryString();
    }

    public static final GraphQlFragmentString albumListConnectionFragment() {
        return new GraphQlFragmentString("AlbumListConnection", "QueryFragment AlbumListConnection : AlbumsConnection {page_info{@DefaultPageInfoFields},nodes{@AlbumFields}}");
    }

    public static final GraphQlFragmentString albumFieldsFragment() {
        return new GraphQlFragmentString("AlbumFields", "QueryFragment AlbumFields : Album {album_type,@MediaSetFields}");
    }

    public static final GraphQlFragmentString mediaSetFieldsFragment() {
        // Photo paging (photo_after, photo_first) and the total media count are requested per
        // media set. That is where the collection's count and next-page flag come from.
        return new GraphQlFragmentString("MediaSetFields", "QueryFragment MediaSetFields : MediaSet {__type__{name},id,title{text},media.after(<photo_after>).first(<photo_first>){page_info{@DefaultPageInfoFields},nodes{__type__{name},@PhotoFields},count}}");
    }

    public static final GraphQlFragmentString photoFieldsFragment() {
        // The image is requested at the size given by thumbnail_size and returns its width,
        // height, and URI.
        return new GraphQlFragmentString("PhotoFields", "QueryFragment PhotoFields : Photo {id,image.size(<thumbnail_size>){width,height,uri}}");
    }
}
