/*
 * Turns one chunk's parameters into a multipart POST that sends part of a local file to an upload
 * session. getRequest builds the path from the session id, adds a chunk_num form value and
 * attaches a single file part that reads bytes from the chunk's offset. getResponse ignores the
 * JSON reply and returns null. A single shared instance is handed out through getInstance.
 */
package com.facebook.messaging.media.upload;

import android.net.Uri;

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

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@Singleton
public class ContinueChunkedUploadMethod implements ApiMethod<ContinueChunkedUploadMethod$Params, Void> {
    private static ContinueChunkedUploadMethod instance;

    @Inject
    public ContinueChunkedUploadMethod() {
    }

    /**
     * Creates the shared instance on the first call that passes a non-null injector. The singleton
     * scope set and the injector's SingletonScope are entered for creation and exited in finally
     * blocks, even if creation throws. A call with a null injector before that returns null, and
     * the class lock stops two threads from both creating an instance.
     */
    public static ContinueChunkedUploadMethod getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ContinueChunkedUploadMethod.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    private static ContinueChunkedUploadMethod createInstance(InjectorLike injectorLike) {
        return new ContinueChunkedUploadMethod();
    }

    @Override
    public ApiRequest getRequest(ContinueChunkedUploadMethod$Params params) {
        // The request carries exactly one file part, so the list is sized for one.
        List fileParts = Lists.newArrayListWithExpectedSize(1);
        fileParts.add(createChunkPart(params));
        return ApiRequest.newBuilder().setName("chunk_upload").setMethod("POST").setPath(getPath(params)).setParameters(getParameters(params)).setResponseType(ApiResponseType.JSON).setFiles(fileParts).build();
    }

    @Override
    public Void getResponse(ContinueChunkedUploadMethod$Params params, ApiResponse apiResponse) {
        return null;
    }

    private static ImmutableList<NameValuePair> getParameters(ContinueChunkedUploadMethod$Params params) {
        ImmutableList.Builder<NameValuePair> builder = ImmutableList.builder();
        builder.add(new BasicNameValuePair("chunk_num", Integer.toString(params.chunkNumber)));
        return builder.build();
    }

    // Sends at most chunkSize bytes of the file, starting at the chunk's offset
    private static FormBodyPart createChunkPart(ContinueChunkedUploadMethod$Params params) {
        Uri uri = params.fileUri;
        File file = new File(uri.getPath());
        // The offset must lie inside the file, so a chunk never starts at or past its end.
        Preconditions.checkState(file.length() > ((long) params.offset));
        // The length is capped at the bytes left after the offset: for a 10-byte file, offset 8
        // and chunk size 4, it sends min(4, 2) = 2 bytes.
        return new FormBodyPart("chunk_bytes", new DataStreamBodyWithOffset(file, "application/octet-stream", file.getName(), (long) params.offset, Math.min((long) params.chunkSize, file.length() - ((long) params.offset))));
    }

    private static String getPath(ContinueChunkedUploadMethod$Params params) {
        // For session id "abc" the path is "/abc/chunks".
        return "/" + params.uploadSessionId + "/chunks";
    }
}
