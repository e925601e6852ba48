/*
 * Builds the API call that sends one chunk of a file to an existing chunked-upload session.
 * getRequest combines a path under the session id, a chunk_num parameter and a single multipart
 * part that carries the chunk's bytes, read from the file starting at the chunk's offset. The call
 * has no useful result, so getResponse yields null. getInstance creates one shared object lazily
 * inside the injector's singleton scope.
 */
package com.facebook.messaging.media.upload;

import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.DataStreamBodyWithOffset;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@Singleton
public class ContinueChunkedUploadMethod implements ApiMethod<ContinueChunkedUploadMethod$Params, Void> {
    private static volatile ContinueChunkedUploadMethod instance;

    private static ContinueChunkedUploadMethod createInstance() {
        return new ContinueChunkedUploadMethod();
    }

    public final ApiRequest getRequest(Object obj) {
        ContinueChunkedUploadMethod$Params params = (ContinueChunkedUploadMethod$Params) obj;
        // Exactly one file part is sent per request, so the list is sized for one.
        List parts = Lists.newArrayListWithCapacity(1);
        parts.add(buildChunkPart(params));
        return ApiRequest.newBuilder().setName("chunk_upload").setMethod("POST").setRelativeUri(buildPath(params)).setParameters(buildParameters(params)).setResponseType(ApiResponseType.JSON).setFiles(parts).build();
    }

    /**
     * The response body is not read; the Void result is always null.
     */
    public final Object getResponse(Object obj, ApiResponse apiResponse) {
        return null;
    }

    public static ContinueChunkedUploadMethod getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (ContinueChunkedUploadMethod.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack threadStack = singletonScope.enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public ContinueChunkedUploadMethod() {
    }

    private static String buildPath(ContinueChunkedUploadMethod$Params params) {
        // For session id 42 the relative path is "/42/chunks".
        return "/" + params.uploadSessionId + "/chunks";
    }

    private static ImmutableList<NameValuePair> buildParameters(ContinueChunkedUploadMethod$Params params) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // The chunk number is sent as a decimal string form parameter alongside the body.
        builder.add(new BasicNameValuePair("chunk_num", Integer.toString(params.chunkNumber)));
        return builder.build();
    }

    private static FormBodyPart buildChunkPart(ContinueChunkedUploadMethod$Params params) {
        // Throws IllegalStateException when chunkBegin is at or past the end of the file, which
        // keeps the remaining-length term in the min below at least 1.
        Preconditions.checkState(params.file.length() > params.chunkBegin, "File length has to be longer than chunk begin bytes. FileLength : " + params.file.length() + ", ChunkBegin : " + params.chunkBegin);
        // The last chunk may be shorter than the configured chunk size.
        long min = Math.min(params.chunkSize, params.file.length() - params.chunkBegin);
        // Example: a 10,000-byte file with chunkSize 4,096 and chunkBegin 8,192 gives min(4,096,
        // 1,808) = 1,808 bytes. These are sent from offset 8,192 under the part name chunk_bytes
        // as application/octet-stream, using the file's own name.
        return new FormBodyPart("chunk_bytes", new DataStreamBodyWithOffset(params.file, "application/octet-stream", params.file.getName(), params.chunkBegin, min));
    }
}
