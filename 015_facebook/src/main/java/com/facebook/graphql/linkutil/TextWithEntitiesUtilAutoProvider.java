/*
 * Supplies TextWithEntitiesUtil to the injector: get() delegates to createInstance(), which builds
 * a new instance on each call and passes it the AndroidThreadUtil obtained through getInstance.
 */
package com.facebook.graphql.linkutil;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.AbstractProvider;

public final class TextWithEntitiesUtilAutoProvider extends AbstractProvider<TextWithEntitiesUtil> {
    @Override
    public TextWithEntitiesUtil get() {
        return createInstance();
    }

    public TextWithEntitiesUtil createInstance() {
        return new TextWithEntitiesUtil(getInstance(AndroidThreadUtil.class));
    }
}
