/*
 * Builds the named FQL request for the pages the user admins and parses its JSON rows into two
 * results that share one client time: the admined pages query model and the map from page id to
 * access token. FetchAllPagesMethod calls createRequest, then calls parseRows with the checked
 * response node and the clock's time. Both results are marked as coming from the server.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fql.FqlApiRequestHelper;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The FQL form of the admined pages: builds the named query of the pages the user admins and
 * reads its rows (page_id, name, pic_square, perms, access_token) into the same results the
 * prefetch and the admined pages table give: the pages, then their access tokens.
 */
public class PagesInfoFqlHelper {
  static final String QUERY_NAME = "admined_pages_info";

  private final FqlApiRequestHelper fqlApiRequestHelper;

  @Inject
  public PagesInfoFqlHelper(FqlApiRequestHelper fqlApiRequestHelper) {
    this.fqlApiRequestHelper = fqlApiRequestHelper;
  }

  public static PagesInfoFqlHelper getInstance(InjectorLike injector) {
    return new PagesInfoFqlHelper(FqlApiRequestHelper.getInstance(injector));
  }

  public ApiRequest createRequest() {
    return fqlApiRequestHelper.createRequest(
        QUERY_NAME, ImmutableMap.<String, String>of(), ApiResponseType.JSON);
  }

  /**
   * The rows are the answer itself or its "data" array; rows without a page id are skipped.
   */
  public ArrayList<Object> parseRows(JsonNode answer, long clientTimeMs) {
    JsonNode rows = answer != null && answer.has("data") ? answer.get("data") : answer;
    ImmutableList.Builder<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel>
        nodes = ImmutableList.builder();
    Map<String, String> accessTokens = new HashMap<String, String>();
    // Counts only the rows that are kept. The model's count therefore equals the number of nodes,
    // even when rows without a page id are skipped.
    int count = 0;
    if (rows != null && rows.isArray()) {
      for (JsonNode row : rows) {
        String pageId = row.path("page_id").asText(null);
        if (pageId == null || pageId.isEmpty()) {
          continue;
        }
        ImmutableList.Builder<String> permissions = ImmutableList.builder();
        // Iterating a missing or non-array perms value yields nothing, so such a page gets an
        // empty permission list instead of failing.
        for (JsonNode permission : row.path("perms")) {
          permissions.add(permission.asText());
        }
        // The name and the picture URI (taken from pic_square) become null when the row lacks
        // them; only the page id is required.
        nodes.add(
            new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder()
                .setId(pageId)
                .setName(row.path("name").asText(null))
                .setProfilePicture(
                    new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel$Builder()
                        .setUri(row.path("pic_square").asText(null))
                        .build())
                .setViewerProfilePermissions(permissions.build())
                .build());
        // Tokens are keyed by the same page id as the node. With two rows for page "1", two nodes
        // are added and count becomes 2, but the map keeps only the later token.
        accessTokens.put(pageId, row.path("access_token").asText(null));
        count++;
      }
    }
    // The page count goes into the model next to the nodes. For example, rows [{page_id:"1"},
    // {name:"x"}] give one node and a count of 1.
    AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel query =
        new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$Builder()
            .setAdminedPages(
                new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$Builder()
                    .setNodes(nodes.build())
                    .setCount(count)
                    .build())
            .build();
    ArrayList<Object> results = new ArrayList<Object>();
    // The order matters: AdminedPagesServiceHandler.fetchAllPages casts index 0 to the pages
    // result and index 1 to the tokens result.
    results.add(new AdminedPagesPrefetchMethod$Result(
        DataFreshnessResult.FROM_SERVER, clientTimeMs, query));
    results.add(new PagesAccessTokenPrefetchMethod$Result(
        DataFreshnessResult.FROM_SERVER, clientTimeMs, accessTokens));
    return results;
  }
}
