/*
 * Wraps a Lazy so that each get() returns the delegate's value cast to GroupPartDefinition; if
 * that value is some other type, the cast throws ClassCastException at get time.
 */
package com.facebook.feed.rows;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.inject.Lazy;

final class PartDefinitionLazys$1 implements Lazy<GroupPartDefinition<?>> {
    final Lazy delegate;

    PartDefinitionLazys$1(Lazy lazy) {
        this.delegate = lazy;
    }

    @Override
    public final GroupPartDefinition<?> get() {
        return getDefinition();
    }

    private GroupPartDefinition<?> getDefinition() {
        return (GroupPartDefinition) this.delegate.get();
    }
}
