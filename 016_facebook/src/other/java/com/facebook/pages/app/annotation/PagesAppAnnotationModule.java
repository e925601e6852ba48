/*
 * Binds the IsSharedComposerEnabled-annotated Boolean to a fixed false value for injection.
 */
package com.facebook.pages.app.annotation;

import com.facebook.inject.AbstractLibraryModule;

public class PagesAppAnnotationModule extends AbstractLibraryModule
{
    protected void configure()
    {
        bind(Boolean.class).annotatedWith(IsSharedComposerEnabled.class).toInstance(Boolean.FALSE);
    }
}
