/*
 * Injection provider whose provide delegates to createInstance, building a dependency-free
 * TypefaceUtil on each call.
 */
package com.facebook.ui.typeface;

import com.facebook.inject.AbstractProvider;

public final class TypefaceUtilAutoProvider extends AbstractProvider<TypefaceUtil> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public TypefaceUtil createInstance() {
        return new TypefaceUtil();
    }
}
