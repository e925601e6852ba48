package com.facebook.pages.adminedpages.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;

/**
 * The query of the pages the viewer admins: each page's id, name, profile picture, the viewer's
 * permissions on it and whether the viewer may promote it. The query id is the MD5 of the query
 * text; the query has no persisted id.
 */
public class AdminedPagesPrefetchGraphQL$AdminedPagesPrefetchQueryString
    extends TypedGraphQlQueryString<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel> {
  public AdminedPagesPrefetchGraphQL$AdminedPagesPrefetchQueryString() {
    super(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class, false,
        "AdminedPagesPrefetchQuery",
        "Query AdminedPagesPrefetchQuery {viewer(){admined_pages{count,nodes{id,name,"
            + "profile_picture.size(<profile_picture_size>,<profile_picture_size>){uri},"
            + "viewer_profile_permissions,admin_info{can_viewer_promote}}}}}",
        "23711144537628e0a897bb72cae24fb9", null, (GraphQlFragmentString[]) null, null);
  }

  /** Sets the query's {@code <profile_picture_size>} parameter. */
  public AdminedPagesPrefetchGraphQL$AdminedPagesPrefetchQueryString setProfilePictureSize(
      String value) {
    setParam("profile_picture_size", value);
    return this;
  }
}
