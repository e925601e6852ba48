/*
 * Holds the six collaborators that every FeedUnitAdapter needs: binder contexts, view bindings,
 * the recycle callback, diagnostics, the thread helper and the tree walker. It hands all of them,
 * together with the root part, to each adapter it makes. getInstance builds one shared copy lazily
 * under the class lock. create then returns a factory whose createAdapter makes a fresh
 * FeedUnitAdapter on each call.
 */
package com.facebook.feed.rows.core;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.traversal.PartDefinitionsTreeWalker;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the adapter factory of a list whose every item is drawn from one root part definition:
 * each item's adapter walks the root part (resolved on first use) down to its rows.
 */
@Singleton
public class BasicFeedUnitAdapterFactoryFactory {
  private static BasicFeedUnitAdapterFactoryFactory instance;

  private final BinderContextFactory binderContextFactory;
  private final ViewBindingsMap viewBindingsMap;
  private final MultipleRowsStoriesRecycleCallback recycleCallback;
  private final DiagnosticsRunner diagnosticsRunner;
  private final AndroidThreadUtil threadUtil;
  private final PartDefinitionsTreeWalker treeWalker;

  @Inject
  public BasicFeedUnitAdapterFactoryFactory(
      BinderContextFactory binderContextFactory,
      ViewBindingsMap viewBindingsMap,
      MultipleRowsStoriesRecycleCallback recycleCallback,
      DiagnosticsRunner diagnosticsRunner,
      AndroidThreadUtil threadUtil,
      PartDefinitionsTreeWalker treeWalker) {
    this.binderContextFactory = binderContextFactory;
    this.viewBindingsMap = viewBindingsMap;
    this.recycleCallback = recycleCallback;
    this.diagnosticsRunner = diagnosticsRunner;
    this.threadUtil = threadUtil;
    this.treeWalker = treeWalker;
  }

  /**
   * The injector is used only on the first call, to fetch the collaborators; later calls ignore it
   * and return the cached object. The AndroidThreadUtil is supplied by DefaultAndroidThreadUtil.
   */
  public static BasicFeedUnitAdapterFactoryFactory getInstance(InjectorLike injector) {
    synchronized (BasicFeedUnitAdapterFactoryFactory.class) {
      if (instance == null) {
        instance = new BasicFeedUnitAdapterFactoryFactory(
            BinderContextFactory.getInstance(injector),
            ViewBindingsMap.getInstance(injector),
            MultipleRowsStoriesRecycleCallback.getInstance(injector),
            DiagnosticsRunner.getInstance(injector),
            DefaultAndroidThreadUtil.getInstance(injector),
            PartDefinitionsTreeWalker.getInstance(injector));
      }
    }
    return instance;
  }

  /**
   * The returned factory captures the Lazy, not its value, so create itself does not resolve the
   * root part. rootPartDefinition.get() runs again on every createAdapter call.
   */
  public <T> FeedUnitAdapterFactory<T> create(
      final Lazy<? extends GroupPartDefinition<T>> rootPartDefinition) {
    return new FeedUnitAdapterFactory<T>() {
      @Override
      public FeedUnitAdapter createAdapter(
          @Nullable T model, ReferenceMode referenceMode, FeedListType feedListType) {
        // Each adapter gets the caller's model, reference mode and list type. It holds the model
        // weakly when the mode is WEAK and strongly otherwise. All adapters from this factory
        // share the same collaborator instances.
        return new FeedUnitAdapter(
            model,
            rootPartDefinition.get(),
            binderContextFactory,
            viewBindingsMap,
            recycleCallback,
            referenceMode,
            feedListType,
            diagnosticsRunner,
            threadUtil,
            treeWalker);
      }
    };
  }
}
