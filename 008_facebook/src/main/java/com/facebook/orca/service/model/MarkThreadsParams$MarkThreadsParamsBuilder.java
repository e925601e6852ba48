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
     * isRead, here and in the per-thread fields, is the mark's state. The single thread becomes a
     * one-element list.
     */
    public final MarkThreadsParams$MarkThreadsParamsBuilder fromParams(MarkThreadParams params) {
        this.mark = params.mark;
        this.isRead = params.state;
        this.threadFields = ImmutableList.of(new MarkThreadFields$MarkThreadFieldsBuilder().fromParams(params).build());
        return this;
    }

    public final MarkThreadsParams build() {
        return new MarkThreadsParams(this);
    }
}
