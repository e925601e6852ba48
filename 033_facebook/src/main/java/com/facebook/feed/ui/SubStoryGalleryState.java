/*
 * Process-wide store that remembers which substory was last selected in each story's gallery,
 * keyed by story id. The single instance is created lazily under the class lock, inside the
 * injector's singleton scope, and reused for every later call.
 */
package com.facebook.feed.ui;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubStoryGalleryState {
    private static SubStoryGalleryState instance;
    private final Map<String, String> selectedSubStoryIds = Maps.newHashMap();

    /**
     * A null injector never creates the instance; it returns the current one, which is null until
     * some call has passed an injector.
     */
    public static SubStoryGalleryState getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (SubStoryGalleryState.class) {
            if (instance == null && injectorLike != null) {
                // The singleton is built inside the singleton scope, with the scope set restored afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScopes = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // The instance is built with the application injector, not the caller's.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(savedScopes);
                }
            }
        }
        return instance;
    }

    private static SubStoryGalleryState createInstance(InjectorLike injectorLike) {
        return new SubStoryGalleryState();
    }

    @Inject
    public SubStoryGalleryState() {
    }

    public void setSelectedSubStory(String storyId, String subStoryId) {
        // An empty or null id fails with IllegalStateException. A second call for the same story
        // replaces the earlier selection.
        Preconditions.checkState(!StringUtil.isEmpty(storyId));
        Preconditions.checkState(!StringUtil.isEmpty(subStoryId));
        this.selectedSubStoryIds.put(storyId, subStoryId);
    }

    public String getSelectedSubStory(String storyId) {
        Preconditions.checkState(!StringUtil.isEmpty(storyId));
        // Returns null when no selection has been recorded for the story.
        return this.selectedSubStoryIds.get(storyId);
    }
}
