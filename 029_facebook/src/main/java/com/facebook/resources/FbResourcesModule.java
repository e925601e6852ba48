/*
 * Configures the resources library module through its auto bindings. It also supplies the
 * @BaseResources binding: the context's own base resources when the context exposes them,
 * otherwise its ordinary getResources().
 */
package com.facebook.resources;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.AbstractLibraryModule;

public class FbResourcesModule extends AbstractLibraryModule
{
    @Override
    protected final void configure() {
        installAutoBindings();
    }

    @BaseResources
    static Resources getBaseResources(Context context) {
        if (context instanceof HasBaseResourcesAccess) {
            return ((HasBaseResourcesAccess) context).getBaseResources();
        } else {
            return context.getResources();
        }
    }
}
