/*
 * Base wrapper whose equality and hash both follow the wrapped model, so two wrappers that hold
 * equal models compare equal and hash alike.
 */
package com.facebook.timeline.data;

import com.facebook.graphql.model.Dedupable;

public abstract class TimelinePagedDataSource$ModelWrapper<T> implements Dedupable {
    protected T model;

    public TimelinePagedDataSource$ModelWrapper(T model) {
        this.model = model;
    }

    public T getModel() {
        return this.model;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof TimelinePagedDataSource$ModelWrapper)) ? false : this.model.equals(((TimelinePagedDataSource$ModelWrapper) obj).getModel());
    }

    @Override
    public int hashCode() {
        // A null model hashes to 0 plus 17, so 17.
        return (this.model == null ? 0 : this.model.hashCode()) + 17;
    }
}
