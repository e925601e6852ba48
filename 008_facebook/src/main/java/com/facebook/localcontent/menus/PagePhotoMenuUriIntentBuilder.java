/*
 * Maps the photo-menu URI pattern to FragmentChromeActivity with the page photo menu fragment
 * type, so opening that link shows PagePhotoMenuFragment. The pattern's page id placeholder uses
 * the argument key the fragment reads. A single lazily built instance is shared through
 * getInstance, using double-checked locking on a volatile field.
 */
package com.facebook.localcontent.menus;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PagePhotoMenuUriIntentBuilder extends UriIntentBuilder {
    /**
     * The field is volatile so that the unsynchronized read in getInstance sees only a fully
     * constructed instance.
     */
    private static volatile PagePhotoMenuUriIntentBuilder sInstance;

    private static PagePhotoMenuUriIntentBuilder newInstance() {
        return new PagePhotoMenuUriIntentBuilder();
    }

    @Inject
    public PagePhotoMenuUriIntentBuilder() {
        // The template contains "{%s}". The next line formats the argument key into it, giving the
        // placeholder "{com.facebook.katana.profile.id}".
        String uriTemplate = FBLinks.build("photo_menu/?page_id={%s}");
        registerUri(StringLocaleUtil.format(uriTemplate, "com.facebook.katana.profile.id"), FragmentChromeActivity.class, FragmentConstants.pagePhotoMenuFragmentType);
    }

    /**
     * The mapping is always enabled.
     */
    protected final boolean isEnabled() {
        return true;
    }

    public static com.facebook.localcontent.menus.PagePhotoMenuUriIntentBuilder getInstance(@Nullable InjectorLike injectorLike) {
        // This fast path skips the lock once the instance exists.
        return sInstance == null ? PagePhotoMenuUriIntentBuilder.initInstance(injectorLike) : sInstance;
    }

    // Creates the singleton once, inside the singleton injection scope
    private static com.facebook.localcontent.menus.PagePhotoMenuUriIntentBuilder initInstance(@Nullable InjectorLike injectorLike) {
        synchronized (PagePhotoMenuUriIntentBuilder.class) {
            // The check is repeated under the lock so that two racing callers build only one
            // instance. With a null injector nothing is built, and the current value, possibly
            // null, is returned.
            if (sInstance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The scopes are entered in order and exited in reverse through nested finally
                // blocks, so a failing constructor still restores both.
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                    try {
                        injectorLike.getApplicationInjector();
                        sInstance = PagePhotoMenuUriIntentBuilder.newInstance();
                    } finally {
                        SingletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return sInstance;
    }
}
