/*
 * Turns a place id and a crowdsourcing entry point into an Intent for the place suggestions
 * screen, and supplies one shared static instance. buildIntent formats the suggestions URI, asks
 * the injected UriIntentMapper to resolve it, and attaches the place details as extras.
 * getInstance creates the instance once, inside the singleton scope.
 */
package com.facebook.places.suggestions;

import android.content.Context;
import android.content.Intent;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringUtil;
import com.facebook.crowdsourcing.logging.CrowdEntryPoint;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.places.suggestions.common.CrowdsourcingSource;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PlaceSuggestionsIntentBuilder {
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully published
     * instance.
     */
    private static volatile PlaceSuggestionsIntentBuilder instance;
    private final Context context;
    private final UriIntentMapper uriIntentMapper;

    private static PlaceSuggestionsIntentBuilder createInstance(InjectorLike injectorLike) {
        return new PlaceSuggestionsIntentBuilder(injectorLike.getInstance(Context.class), (UriIntentMapper) DefaultUriIntentMapper.getInstance(injectorLike));
    }

    @Inject
    public PlaceSuggestionsIntentBuilder(Context context, UriIntentMapper uriIntentMapper) {
        this.context = context;
        this.uriIntentMapper = uriIntentMapper;
    }

    @Nullable
    public final Intent buildIntent(long placeId, String profileName, String placePicUrl, @Nullable CrowdsourcingSource crowdsourcingSource, CrowdEntryPoint crowdEntryPoint) {
        // The place id and the entry point's full name fill the two slots of this URI template.
        // PlaceSuggestionsUriIntentBuilder registers the same template.
        Intent intent = this.uriIntentMapper.getIntentForUri(this.context, StringUtil.format(FBLinks.PLACE_SUGGESTIONS_URI, Long.valueOf(placeId), crowdEntryPoint.getFullName()));
        if (intent == null) {
            return null;
        }
        // Extras are added only once a mapping exists. The source may be null, as the map reporter
        // passes it.
        return intent.putExtra("place_id", placeId).putExtra("profile_name", profileName).putExtra("place_pic_url", placePicUrl).putExtra("source", crowdsourcingSource).putExtra("entry_point", crowdEntryPoint);
    }

    public static PlaceSuggestionsIntentBuilder getInstance(@Nullable InjectorLike injectorLike) {
        // Lazily creates the singleton within the singleton scope.
        if (instance == null) {
            synchronized (PlaceSuggestionsIntentBuilder.class) {
                // Checked again under the lock so that two racing threads create only one
                // instance. If the injector is null and no instance exists yet, the method returns
                // null.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte state = scopeSet.getScope();
                    try {
                        // Dependencies are resolved from the application injector while the
                        // singleton scope is entered.
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } catch (Throwable thrown) {
                            // Both scopes are exited on the failure paths as well as after
                            // success: first the inner singleton scope, then the saved scope state
                            // is restored.
                            SingletonScope.exitScope(enterScope);
                            throw thrown;
                        }
                        SingletonScope.exitScope(enterScope);
                    } catch (Throwable rethrown) {
                        scopeSet.exitScope(state);
                        throw rethrown;
                    }
                    scopeSet.exitScope(state);
                }
            }
        }
        return instance;
    }

    public static Lazy<PlaceSuggestionsIntentBuilder> getLazy(InjectorLike injectorLike) {
        return new Provider_PlaceSuggestionsIntentBuilder__com_facebook_places_suggestions_PlaceSuggestionsIntentBuilder__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
