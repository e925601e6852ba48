/*
 * Builds one GraphQL nodes query for a list of sticker ids and turns its reply into a
 * FetchStickersResult. getQueryString binds the ids to the <sticker_ids> placeholder. parseResult
 * reads the reply as a map keyed by id and passes each node through toSticker, keeping only nodes
 * that form a complete sticker. The base class runs the request using the two injected helpers.
 */
package com.facebook.stickers.protocol;

import android.net.Uri;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.stickers.graphql.FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.service.FetchStickersParams;
import com.facebook.stickers.service.FetchStickersResult;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches stickers by id in one request: each sticker's pack and the uris of its thread image and
 * its preview. The answer is keyed by sticker id; a sticker the server does not know, or one
 * without a pack or a thread image, is left out.
 */
public class FetchStickersMethod
    extends AbstractPersistedGraphQlApiMethod<FetchStickersParams, FetchStickersResult> {

  @Inject
  public FetchStickersMethod(
      GraphQLProtocolHelper protocolHelper, GraphQlDisablePersistedQuery disablePersistedQuery) {
    super(protocolHelper, disablePersistedQuery);
  }

  @Override
  public GraphQlQueryString getQueryString(FetchStickersParams params) {
    // The type reference tells the parser to read the reply as a LinkedHashMap from id to query
    // model. The query text asks for each node's type name, id, pack id, and the uris of its
    // thread and preview images. setParam fills <sticker_ids> with the ids from the params.
    return new TypedGraphQlQueryString<Map<String, FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel>>(
        new TypeReference<LinkedHashMap<String, FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel>>() { },
        false,
        "FetchStickersWithPreviewsQuery",
        "Query FetchStickersWithPreviewsQuery {nodes(<sticker_ids>){__type__{name},id,pack{id},thread_image{uri},preview_image{uri}}}",
        "abc3de2c11f21777495b86d77d151eb6", null, new GraphQlFragmentString[0], ImmutableSet.<String>of())
        .setParam("sticker_ids", params.getStickerIds());
  }

  @Override
  public FetchStickersResult parseResult(
      FetchStickersParams params, ApiResponse response, JsonParser jsonParser) throws Exception {
    // A LinkedHashMap keeps the keys in the order they appear in the reply, so the stickers come
    // out in the server's order rather than in hash order.
    Map<String, FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel> nodes =
        jsonParser.readValueAs(
            new TypeReference<LinkedHashMap<String, FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel>>() { });
    ImmutableList.Builder<Sticker> stickers = ImmutableList.builder();
    // A reply whose body is JSON null reads as a null map here and gives an empty result instead
    // of an error.
    if (nodes != null) {
      for (FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel node : nodes.values()) {
        Sticker sticker = toSticker(node);
        if (sticker != null) {
          stickers.add(sticker);
        }
      }
    }
    return new FetchStickersResult(stickers.build());
  }

  @Nullable
  private static Sticker toSticker(@Nullable FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel node) {
    // toSticker returns null when the node lacks an id, a pack, or a thread image uri, and
    // parseResult skips that node. For example, asking for three ids where one node has no pack
    // yields two stickers.
    if (node == null
        || node.getId() == null
        || node.getPack() == null
        || node.getThreadImage() == null
        || node.getThreadImage().getUri() == null) {
      return null;
    }
    // The preview is optional: with no preview image, or one without a uri, the sticker's preview
    // uri is null.
    String previewUri = node.getPreviewImage() == null ? null : node.getPreviewImage().getUri();
    // The two nulls fill Sticker arguments that this query does not fetch.
    return new Sticker(
        node.getId(),
        node.getPack().getId(),
        Uri.parse(node.getThreadImage().getUri()),
        null,
        null,
        previewUri == null ? null : Uri.parse(previewUri));
  }
}
