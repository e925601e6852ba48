/*
 * Gets the viewer-context user id in two steps: it obtains the ViewerContext from
 * ViewerContextMethodAutoProvider, then passes it to
 * LoggedInUserModule.provideViewerContextUserId. The static methods take an explicit injector.
 * get() passes the provider itself, which compiles because this provider is accepted where an
 * InjectorLike is expected. The two factory methods differ only in the boolean they give the
 * wrapper, which selects scope-aware creation.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class String_ViewerContextUserIdMethodAutoProvider extends AbstractProvider<String> {
    public static String provideViewerContextUserId(InjectorLike injector) {
        return LoggedInUserModule.provideViewerContextUserId(ViewerContextMethodAutoProvider.getInstance(injector));
    }

    @Override
    public String get() {
        return LoggedInUserModule.provideViewerContextUserId(ViewerContextMethodAutoProvider.getInstance(this));
    }

    public static String getInstance(InjectorLike injector) {
        return provideViewerContextUserId(injector);
    }

    public static Provider<String> getProvider(InjectorLike injector) {
        return new Provider_String_ViewerContextUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector(injector, false);
    }

    public static Provider<String> getScopeAwareProvider(InjectorLike injector) {
        return new Provider_String_ViewerContextUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_ViewerContextUserId__INJECTED_BY_TemplateInjector(injector, true);
    }
}
