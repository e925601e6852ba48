/*
 * Parses the ridge NUX experiment into a config. Plain flags and strings are read directly from
 * the parameters. The "categories" parameter is a JSON object mapping each category to a
 * substitution key, and substituteTitles replaces each key with the watching or listening title.
 * Any failure during parsing or substitution is soft-reported, and the category map falls back to
 * empty. getInstance caches one instance, built with a JSON factory and error reporter taken from
 * the injector.
 */
package com.facebook.composer.minutiae.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.json.JsonFactoryMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RidgeNewNuxQuickExperiment implements QuickExperiment<RidgeNewNuxQuickExperiment$Config> {
    /**
     * Used as the category of soft error reports.
     */
    private static final String TAG = RidgeNewNuxQuickExperiment.class.getSimpleName();
    private static RidgeNewNuxQuickExperiment instance;
    private final JsonFactory jsonFactory;
    private final FbErrorReporter errorReporter;

    private static RidgeNewNuxQuickExperiment createInstance(InjectorLike injectorLike) {
        // Both dependencies are looked up from the injector passed in, unlike the dependency-free
        // experiments.
        return new RidgeNewNuxQuickExperiment(JsonFactoryMethodAutoProvider.getInstance(injectorLike), (FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike));
    }

    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return parseConfig(quickExperimentParameters);
    }

    @Inject
    public RidgeNewNuxQuickExperiment(JsonFactory jsonFactory, FbErrorReporter fbErrorReporter) {
        this.jsonFactory = jsonFactory;
        this.errorReporter = fbErrorReporter;
    }

    public RidgeNewNuxQuickExperiment$Config parseConfig(QuickExperimentParameters quickExperimentParameters) {
        ImmutableMap categoryTitles;
        boolean shouldShow = quickExperimentParameters.getBoolean("should_show", false);
        String content = quickExperimentParameters.getString("content", null);
        String titleWatching = quickExperimentParameters.getString("title_watching", null);
        String titleListening = quickExperimentParameters.getString("title_listening", null);
        String categories = quickExperimentParameters.getString("categories", null);
        // An absent categories value gives an empty map. With shouldShow true, isValidForCategory
        // then fails for every category.
        if (categories == null) {
            categoryTitles = ImmutableMap.of();
        } else {
            try {
                // Parsing and substitution share one try block. Malformed JSON and a null title
                // placed into the ImmutableMap builder both land in the catch below.
                categoryTitles = substituteTitles((ImmutableMap) this.jsonFactory.createParser(categories).readValueAs(new TypeReference<ImmutableMap<String, String>>() {
                }), titleWatching, titleListening);
            } catch (Exception e) {
                FbErrorReporter fbErrorReporter = this.errorReporter;
                String tag = TAG;
                String prefix = "Json parse failure: ";
                String valueOf = String.valueOf(categories);
                // Both branches produce the prefix followed by the raw categories text; the length
                // check only chooses between concat and a fresh copy.
                fbErrorReporter.softReport(tag, valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix), e);
                // Falling back to an empty map keeps parseConfig from throwing, at the cost of
                // losing every category title.
                categoryTitles = ImmutableMap.of();
            }
        }
        // new_design defaults to false and help_uri to null when absent.
        return new RidgeNewNuxQuickExperiment$Config(shouldShow, content, categoryTitles, quickExperimentParameters.getBoolean("new_design", false), quickExperimentParameters.getString("help_uri", null));
    }

    // Maps each category to the title named by its substitution key.
    private static ImmutableMap<String, String> substituteTitles(ImmutableMap<String, String> categoryKeys, @Nullable String titleWatching, @Nullable String titleListening) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        Iterator it = categoryKeys.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String category = (String) entry.getKey();
            String substitutionKey = (String) entry.getValue();
            // Example: {"movies":"title_watching","music":"title_listening","books":"x"} with
            // titles "Watching" and "Listening" gives {movies=Watching, music=Listening}; books is
            // dropped because its key matches neither.
            if ("title_watching".equals(substitutionKey)) {
                builder.put(category, titleWatching);
            } else if ("title_listening".equals(substitutionKey)) {
                builder.put(category, titleListening);
            }
        }
        return builder.build();
    }

    public static RidgeNewNuxQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (RidgeNewNuxQuickExperiment.class) {
            // Creation happens once, under the class lock; a null injector before that returns
            // null.
            if (instance == null && injectorLike != null) {
                // The instance is created inside the singleton scope; both scopes are restored afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte state = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(state);
                }
            }
        }
        return instance;
    }
}
