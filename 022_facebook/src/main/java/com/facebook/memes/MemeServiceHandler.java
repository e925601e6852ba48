/*
 * Handles the FETCH_MEMES operation by returning the meme list from MemesCache when one is stored.
 * Otherwise it downloads the list from the imgflip API, parses the JSON into Meme objects, stores
 * the list in the cache and wraps it in a FetchMemesResult. Any other operation type throws
 * IllegalArgumentException. The cache is only filled after a successful parse, because fetchMemes
 * throws on a failed response.
 */
package com.facebook.memes;

import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.http.protocol.JsonResponseHandler;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

import org.apache.http.client.methods.HttpGet;

public class MemeServiceHandler implements BlueServiceHandler {

  private final ObjectMapper objectMapper;
  private final ApiResponseChecker apiResponseChecker;
  private final FbHttpRequestProcessor requestProcessor;
  private final MemesCache memesCache;

  @Inject
  public MemeServiceHandler(
      ObjectMapper objectMapper,
      ApiResponseChecker apiResponseChecker,
      FbHttpRequestProcessor requestProcessor,
      MemesCache memesCache) {
    this.objectMapper = objectMapper;
    this.apiResponseChecker = apiResponseChecker;
    this.requestProcessor = requestProcessor;
    this.memesCache = memesCache;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType operationType = params.getType();

    if (operationType == MemeOperationTypes.FETCH_MEMES) {
      ImmutableList<Meme> allMemes = memesCache.getMemes();

      // A null cache entry means nothing has been fetched yet; an empty list counts as cached and
      // is returned without a new request.
      if (allMemes == null) {
        allMemes = fetchMemes();
        memesCache.setMemes(allMemes);
      }

      return OperationResult.forSuccess(new FetchMemesResult(allMemes));
    }

    throw new IllegalArgumentException("Unknown operation type: " + operationType);
  }

  private ImmutableList<Meme> fetchMemes() throws Exception {
    JsonResponseHandler responseHandler =
        new JsonResponseHandler(objectMapper, apiResponseChecker);

    HttpGet get = new HttpGet("https://api.imgflip.com/get_memes");

    get.addHeader("User-Agent", "Mozilla/5.0");

    FbHttpRequest<JsonNode> request = FbHttpRequest.<JsonNode>newBuilder()
        .setName("fetchMemes")
        .setCallerContext(new CallerContext(getClass()))
        .setHttpRequest(get)
        .setRequestPriority(RequestPriority.INTERACTIVE)
        .setResponseHandler(responseHandler)
        .build();

    JsonNode response =  requestProcessor.execute(request);

    // path never returns null, and asBoolean(false) treats a missing or non-boolean "success"
    // field as failure, so only an explicit true goes on to parse.
    if (response.path("success").asBoolean(false)) {
      JsonNode memesJson = response.path("data").path("memes");

      ImmutableList.Builder<Meme> memesList = ImmutableList.builder();

      // If "data" or "memes" is absent, path yields a missing node with no elements, so the loop
      // runs zero times and an empty list is returned and cached.
      for(JsonNode memeJson : memesJson) {
        String id = memeJson.path("id").asText();
        String name = memeJson.path("name").asText();
        Uri uri = Uri.parse(memeJson.path("url").asText());
        // asInt returns 0 for a missing or non-numeric field, so such a meme gets a width or
        // height of 0.
        int width = memeJson.path("width").asInt();
        int height = memeJson.path("height").asInt();

        memesList.add(new Meme(name, uri, width, height));
      }

      return memesList.build();
    } else {
      throw new Exception("Failed to fetch memes");
    }
  }

}
