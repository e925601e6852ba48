package com.facebook.orca.service.model;

import com.google.common.collect.ImmutableList;

public class MarkThreadsParams$MarkThreadsParamsBuilder {
    /**
     * Defaults to true when fromParams is not used.
     */
    boolean isRead = true;
    MarkThreadParams$Mark mark;
    ImmutableList<MarkThreadFields> threadFields;

    /**
     * isRead is taken from params.readFlag, while the per-thread field copies params.isRead. The
     * single thread becomes a one-element list.
     */
    public final MarkThreadsParams$MarkThreadsParamsBuilder fromParams(MarkThreadParams params) {
        this.mark = params.mark;
        this.isRead = params.readFlag;
        this.threadFields = ImmutableList.of(new MarkThreadFields$MarkThreadFieldsBuilder().fromParams(params).build());
        return this;
    }

    public final MarkThreadsParams build() {
        return new MarkThreadsParams(this);
    }
}
