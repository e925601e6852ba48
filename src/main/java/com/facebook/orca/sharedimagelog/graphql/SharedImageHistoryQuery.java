package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The query of the shared image history: the photos shared in one thread, a page at a time, with
 * their count. Its text is written from the fields that SharedImageHistoryQueryModels read; the
 * thread call and the connection name are chosen here.
 */
public final class SharedImageHistoryQuery {
  public static final SharedImageHistoryQuery$SubsequentSharedPhotosString subsequentSharedPhotos() {
    return new SharedImageHistoryQuery$SubsequentSharedPhotosString();
  }

  /** The fields of one photo that PhotoNodeInfoModel reads. */
  public static final GraphQlFragmentString photoNodeInfoFragment() {
    return new GraphQlFragmentString("PhotoNodeInfo", "QueryFragment PhotoNodeInfo : Photo {id,fullsizedImageString,creation_time,adjusted_size{uri},thumbnail{uri},creator{__type__{name},id,name},message_object{__type__{name},id,message{text}}}");
  }
}
