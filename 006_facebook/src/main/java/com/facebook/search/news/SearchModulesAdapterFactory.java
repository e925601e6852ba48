/*
 * Builds one FeedUnitAdapter per feed item for the search modules list. The collaborators injected
 * into the factory are shared by every adapter it creates. Only the group part definition comes
 * from a supplier passed in for each factory, and the factory asks that supplier again on every
 * createAdapter call instead of storing the definition.
 */
package com.facebook.search.news;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.rows.core.ReferenceMode;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.feed.rows.core.traversal.PartDefinitionsTreeWalker;
import com.facebook.inject.Assisted;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Generic in the item type T, which is passed unchanged to each created adapter as its data.
 */
public class SearchModulesAdapterFactory<T> implements FeedUnitAdapterFactory<T> {
    private final BinderContextFactory binderContextFactory;
    private final DiagnosticsRunner diagnosticsRunner;
    private final MultipleRowsStoriesRecycleCallback recycleCallback;
    /**
     * Assisted dependency that the caller supplies at construction instead of the injector, so
     * separate factories can render with separate part definitions.
     */
    private final SearchModulesAdapterFactory$GroupPartDefinitionSupplier partDefinitionSupplier;
    private final ViewBindingsMap viewBindingsMap;
    private final AndroidThreadUtil threadUtil;
    private final PartDefinitionsTreeWalker treeWalker;

    /**
     * The six non-assisted arguments come from the injector, the way
     * SearchModulesAdapterFactoryProvider builds it.
     */
    @Inject
    public SearchModulesAdapterFactory(BinderContextFactory binderContextFactory,
                                        ViewBindingsMap viewBindingsMap,
                                        MultipleRowsStoriesRecycleCallback recycleCallback,
                                        DiagnosticsRunner diagnosticsRunner,
                                        AndroidThreadUtil threadUtil,
                                        PartDefinitionsTreeWalker treeWalker,
                                        @Assisted SearchModulesAdapterFactory$GroupPartDefinitionSupplier partDefinitionSupplier) {
        this.binderContextFactory = binderContextFactory;
        this.viewBindingsMap = viewBindingsMap;
        this.recycleCallback = recycleCallback;
        this.diagnosticsRunner = diagnosticsRunner;
        this.threadUtil = threadUtil;
        this.treeWalker = treeWalker;
        this.partDefinitionSupplier = partDefinitionSupplier;
    }

    @Override
    public final FeedUnitAdapter createAdapter(@Nullable T data, ReferenceMode referenceMode, FeedListType feedListType) {
        // The supplier is called each time, so a supplier that later returns a different
        // definition affects only adapters created after that. The signature allows null data,
        // which is handed to the adapter as it is.
        return new FeedUnitAdapter(data, partDefinitionSupplier.getGroupPartDefinition(), binderContextFactory, viewBindingsMap, recycleCallback, referenceMode, feedListType, diagnosticsRunner, threadUtil, treeWalker);
    }
}
