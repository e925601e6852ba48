/*
 * Serves the image search operation for the service layer: the operation's bundle becomes query
 * parameters on a GET to a fixed JSON search endpoint, and the body is read as a string.
 * parseResponse then turns that body into an ImageSearchResult with eight images per page. Any
 * other operation type is rejected, and JSON parse failures are rethrown unchecked.
 */
package com.facebook.messaging.imagesearch;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.http.protocol.StringResponseHandler;
import com.facebook.inject.ContextScoped;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@ContextScoped
public class ImageSearchHandler implements BlueServiceHandler {
    private final FbHttpRequestProcessor requestProcessor;
    private final ApiResponseChecker responseChecker;

    @Inject
    public ImageSearchHandler(FbHttpRequestProcessor requestProcessor, ApiResponseChecker responseChecker) {
        this.requestProcessor = requestProcessor;
        this.responseChecker = responseChecker;
    }

    @Override // com.facebook.fbservice.service.BlueServiceHandler
    public OperationResult handleOperation(OperationParams params) throws Exception {
        OperationType type = params.getType();
        Bundle extras = params.getBundle();
        // Only IMAGE_SEARCH is served; any other type raises IllegalArgumentException naming the
        // type.
        if (ImageSearchOperationTypes.IMAGE_SEARCH.equals(type)) {
            return executeSearch(extras);
        }
        throw new IllegalArgumentException("Unknown operation type: " + type);
    }

    private OperationResult executeSearch(Bundle params) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.bing.net/json.aspx").buildUpon();
        // Every bundle key is copied as a query parameter through getString, so callers are
        // expected to store each value as a String.
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.getString(key));
        }
        StringResponseHandler stringResponseHandler = new StringResponseHandler(this.responseChecker);
        // The request runs at interactive priority through StringResponseHandler, which checks the
        // response with ApiResponseChecker; execute returns the body text.
        FbHttpRequest request = FbHttpRequest.newBuilder().setName("imageSearch").setCallerContext(new CallerContext(getClass())).setHttpRequest(new HttpGet(builder.build().toString())).setRequestPriority(RequestPriority.INTERACTIVE).setResponseHandler(stringResponseHandler).build();
        String responseString = (String) this.requestProcessor.execute(request);
        // The response handler also keeps the HttpResponse, which is passed to the parser along
        // with the body.
        return OperationResult.forSuccess(parseResponse(stringResponseHandler.getResponse(), responseString));
    }

    private ImageSearchResult parseResponse(HttpResponse response, String jsonString) {
        try {
            JSONObject json = new JSONObject(new JSONTokener(jsonString));
            JSONObject searchResponse = json.getJSONObject("SearchResponse");
            JSONObject query = searchResponse.getJSONObject("Query");
            String searchTerms = query.getString("SearchTerms");
            JSONObject image = searchResponse.getJSONObject("Image");
            // Pages hold eight images and the count is capped at eight pages: Total 100 gives 100
            // / 8 = 12, capped to 8; Total 7 gives 0, so the activity shows no pager.
            int total = Math.min(8, image.getInt("Total") / 8);
            // Offset counts images, so Offset 16 is page 2, counted from zero.
            int currentPage = image.getInt("Offset") / 8;
            JSONArray results = image.getJSONArray("Results");
            List<ImageSearchUri> imageUris = Lists.newArrayList();
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.optJSONObject(i);
                // Entries that are not JSON objects are skipped instead of failing; a kept entry
                // missing Thumbnail.Url, MediaUrl, Width or Height throws JSONException.
                if (result != null && result != JSONObject.NULL) {
                    JSONObject thumbnail = result.getJSONObject("Thumbnail");
                    ImageSearchUri uri = new ImageSearchUri(thumbnail.getString("Url"), result.getString("MediaUrl"), result.getInt("Width"), result.getInt("Height"));
                    imageUris.add(uri);
                }
            }
            return new ImageSearchResult(searchTerms, currentPage, total, imageUris);
        } catch (JSONException e) {
            // Writing throw in front lets the compiler see that this path ends, since sneakyThrow
            // never returns.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the parse failure unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the caught
        // JSONException propagates with its own type.
        throw (T) thrown;
    }
}
