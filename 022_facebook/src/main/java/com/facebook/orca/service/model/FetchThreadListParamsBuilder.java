/*
 * Mutable, single-threaded builder for thread-list fetch parameters: freshness, folder, timestamp,
 * page size, page token and request priority. Callers set fields one by one or copy most of them
 * from existing params. build() then passes the builder to the FetchThreadListParams constructor,
 * which reads it through the getters.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.messaging.model.folders.FolderName;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Builder class for {@link com.facebook.orca.service.model.FetchThreadListParams}. This allows the
 * caller to easily mutate a params through every step when building it, or simply specify all the
 * params at once.
 */
@NotThreadSafe
public class FetchThreadListParamsBuilder {
    private DataFreshnessParam freshness;
    private FolderName folder;
    private long timestampMs;
    private int pageSize;
    private String pageToken;
    private RequestPriority requestPriority;

    /*package*/ FetchThreadListParamsBuilder() {
        // Defaults are timestamp -1, page size 20 and an empty page token; freshness, folder and
        // priority stay null until set.
        this.timestampMs = -1;
        this.pageSize = 20;
        this.pageToken = "";
    }

    /**
     * Copies freshness, folder, timestampMs, pageSize and request priority from params; pageToken
     * keeps the value this builder already holds.
     */
    public FetchThreadListParamsBuilder copyFrom(FetchThreadListParams params) {
        this.freshness = params.getDataFreshness();
        this.folder = params.getFolder();
        this.timestampMs = params.getTimestamp();
        // The params' limit becomes the page size; pageSize has no setter, so this is the only way
        // to move it off the default of 20.
        this.pageSize = params.getLimit();
        this.requestPriority = params.getRequestPriority();

        return this;
    }

    public DataFreshnessParam getFreshness() {
        return this.freshness;
    }

    public FetchThreadListParamsBuilder setFreshness(DataFreshnessParam freshness) {
        this.freshness = freshness;
        return this;
    }

    public FolderName getFolder() {
        return this.folder;
    }

    public FetchThreadListParamsBuilder setFolder(FolderName folder) {
        this.folder = folder;
        return this;
    }

    public long getTimestampMs() {
        return this.timestampMs;
    }

    public FetchThreadListParamsBuilder setTimestampMs(long timestampMs) {
        this.timestampMs = timestampMs;
        return this;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getPageToken() {
        return this.pageToken;
    }

    public FetchThreadListParamsBuilder setPageToken(String pageToken) {
        // Stored as given; a null token is passed to the params unchanged.
        this.pageToken = pageToken;
        return this;
    }

    public RequestPriority getRequestPriority() {
        return requestPriority;
    }

    public FetchThreadListParamsBuilder setRequestPriority(RequestPriority requestPriority) {
        this.requestPriority = requestPriority;
        return this;
    }

    /**
     * Each call makes a new params object from the current values, so one builder can produce
     * several variants.
     */
    public FetchThreadListParams build() {
        return new FetchThreadListParams(this);
    }
}
