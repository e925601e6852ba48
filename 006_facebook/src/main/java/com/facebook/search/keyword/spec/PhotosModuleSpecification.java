/*
 * Turns a photos result fragment into one KeywordSearchPhotosModule and pairs that model with the
 * photos group part for rendering. The registry files it under the PHOTOS style with role NONE,
 * and its isEnabled check always passes for this class. It is an application singleton created
 * lazily through getInstance. It holds a single part definition fetched at construction, not a
 * provider.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.model.KeywordSearchPhotosModule;
import com.facebook.search.keyword.model.KeywordSearchPhotosModule$Builder;
import com.facebook.search.keyword.rows.sections.photos.PhotosModuleGroupPartDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhotosModuleSpecification implements ModuleSpecification {
    private static volatile PhotosModuleSpecification instance;
    /**
     * Resolved once at construction and returned for every photos model.
     */
    private final GroupPartDefinition groupPartDefinition;

    private static PhotosModuleSpecification createInstance(InjectorLike injector) {
        return new PhotosModuleSpecification(PhotosModuleGroupPartDefinition.getInstance(injector));
    }

    @Inject
    public PhotosModuleSpecification(PhotosModuleGroupPartDefinition groupPartDefinition) {
        this.groupPartDefinition = groupPartDefinition;
    }

    @Override
    public final ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
        ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> edges = module.getResults().getEdges();
        ImmutableList.Builder entityIds = new ImmutableList.Builder();
        Iterator iterator = edges.iterator();
        while (iterator.hasNext()) {
            entityIds.add(((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge) iterator.next()).getNode().getId());
        }
        return ImmutableList.of(new KeywordSearchPhotosModule$Builder().setEntityIds(entityIds.build()).setModuleId(module.getModuleId()).build());
    }

    /**
     * Double-checked lazy singleton. The volatile field is checked without locking, then checked
     * again under the class lock before the instance is built in singleton scope with the
     * application injector. With a null injector and no instance yet, it returns null.
     */
    public static PhotosModuleSpecification getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (PhotosModuleSpecification.class) {
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public final GroupPartDefinition getPartDefinition(Object model) {
        if (model instanceof KeywordSearchPhotosModule) {
            return this.groupPartDefinition;
        }
        return null;
    }

    @Override
    public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
        return GraphQLGraphSearchResultsDisplayStyle.PHOTOS;
    }

    @Override
    public final GraphQLGraphSearchResultRole getRole() {
        return GraphQLGraphSearchResultRole.NONE;
    }
}
