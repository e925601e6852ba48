/*
 * Builds feed unit adapters for keyword search results, choosing for each model the group part
 * definition that renders it. getInstance returns one factory per Android context, cached in the
 * context's property bag, or one static factory when the context has none. createAdapter asks
 * resolvePartDefinition, which tries each module specification in turn and, unless the gap-removal
 * experiment is enabled, wraps the match with keyword gaps. It then hands that definition,
 * together with the shared binding and threading helpers, to a new FeedUnitAdapter.
 */
package com.facebook.search.keyword.rows;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.abtest.GapSectionRemovalExperiment;
import com.facebook.feed.rows.abtest.GapSectionRemovalExperiment$Config;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.FeedUnitAdapterFactory;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.rows.core.ReferenceMode;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.traversal.PartDefinitionsTreeWalker;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.rows.sections.common.KeywordGapGroupPartDefinitionProvider;
import com.facebook.search.keyword.spec.ModuleSpecification;
import com.facebook.search.keyword.spec.STATICDI_MULTIBIND_PROVIDER$ModuleSpecification;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class KeywordSearchFeedUnitAdapterFactory<T> implements FeedUnitAdapterFactory<T> {

  /**
   * Used only when the current context has no property bag; it is read and written only while
   * holding the key object's lock.
   */
  private static KeywordSearchFeedUnitAdapterFactory INSTANCE;
  /**
   * Serves only as a lock and as the property-bag key for this factory. It is created once under
   * the class lock with double-checked reads, so every caller shares the same key.
   */
  private static volatile Object INSTANCE__INJECTED_BY__STATICDI_CSCOPED_PROVIDER;

  private final BinderContextFactory binderContextFactory;
  private final ViewBindingsMap viewBindingsMap;
  private final MultipleRowsStoriesRecycleCallback recycleCallback;
  private final DiagnosticsRunner diagnosticsRunner;
  private final AndroidThreadUtil threadUtil;
  private final PartDefinitionsTreeWalker treeWalker;
  private final KeywordGapGroupPartDefinitionProvider gapGroupProvider;
  private final Set<ModuleSpecification> moduleSpecifications;
  private final GapSectionRemovalExperiment$Config gapRemovalConfig;

  public static KeywordSearchFeedUnitAdapterFactory getInstance(InjectorLike injector) {
    Object object = INSTANCE__INJECTED_BY__STATICDI_CSCOPED_PROVIDER;
    if (object == null) {
      synchronized (KeywordSearchFeedUnitAdapterFactory.class) {
        object = INSTANCE__INJECTED_BY__STATICDI_CSCOPED_PROVIDER;
        if (object == null) {
          object = new Object();
          INSTANCE__INJECTED_BY__STATICDI_CSCOPED_PROVIDER = object;
        }
      }
    }
    // The previous scope state is kept and restored in the outer finally, including when the
    // provisioning exception below is thrown.
    ScopeSet $scopeSet = ScopeSet.get();
    byte $scopeState =
      $scopeSet.enterScope((byte) 8);

    try {
      Context $currentContext =
        injector.getInjector().getInjectorThreadStack().getContext();
      // A factory can only be provided while some context is on the injector's thread stack,
      // because the cache is kept per context.
      if ($currentContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope $contextScope =
        injector.getInstance(ContextScope.class);

      PropertyBag $propertyBag = ContextScope.getPropertyBag($currentContext);
      Object $retVal;
      // Lookup, creation and store all run under one lock, so two threads in the same context
      // cannot build two factories.
      synchronized (object) {
        KeywordSearchFeedUnitAdapterFactory $localRetVal;
        if ($propertyBag != null) {
          $localRetVal =
            (KeywordSearchFeedUnitAdapterFactory) $propertyBag.getProperty(object);
        } else {
          $localRetVal = INSTANCE;
        }

        if ($localRetVal == null) {
          InjectorThreadStack $previouslyEnteredScope =
            injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope so that dependencies which are themselves
          // context scoped resolve to this same context. The finally leaves the scope even if a
          // dependency fails.
          $contextScope.enterScope($currentContext, $previouslyEnteredScope);
          try {
            $localRetVal = createFactory($previouslyEnteredScope.getCurrentInjector());
          } finally {
            ContextScope.exitScope($previouslyEnteredScope);
          }

          // A failed creation throws before this point, so nothing is cached and the next call
          // tries again.
          if ($propertyBag != null) {
            $propertyBag.setProperty(object, $localRetVal);
          } else {
            INSTANCE = $localRetVal;
          }
        }

        $retVal = $localRetVal;
      }

      return (KeywordSearchFeedUnitAdapterFactory) $retVal;
    } finally {
      $scopeSet.exitScope($scopeState);
    }
  }

  private static KeywordSearchFeedUnitAdapterFactory createFactory(InjectorLike injector) {
    return new KeywordSearchFeedUnitAdapterFactory(
        BinderContextFactory.getInstance(injector),
        ViewBindingsMap.getInstance(injector),
        MultipleRowsStoriesRecycleCallback.getInstance(injector),
        DiagnosticsRunner.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        PartDefinitionsTreeWalker.getInstance(injector),
        injector.getOnDemandAssistedProviderForStaticDi(KeywordGapGroupPartDefinitionProvider.class),
        STATICDI_MULTIBIND_PROVIDER$ModuleSpecification.getSet(injector),
        QuickExperimentControllerImpl.getInstance(injector),
        GapSectionRemovalExperiment.getInstance(injector)
    );
  }

  @Inject
  public KeywordSearchFeedUnitAdapterFactory(
      BinderContextFactory binderContextFactory,
      ViewBindingsMap viewBindingsMap,
      MultipleRowsStoriesRecycleCallback recycleCallback,
      DiagnosticsRunner diagnosticsRunner,
      AndroidThreadUtil threadUtil,
      PartDefinitionsTreeWalker treeWalker,
      KeywordGapGroupPartDefinitionProvider gapGroupProvider,
      Set<ModuleSpecification> moduleSpecifications,
      QuickExperimentController quickExperimentController,
      GapSectionRemovalExperiment gapRemovalExperiment) {
    this.binderContextFactory = binderContextFactory;
    this.viewBindingsMap = viewBindingsMap;
    this.recycleCallback = recycleCallback;
    this.diagnosticsRunner = diagnosticsRunner;
    this.threadUtil = threadUtil;
    this.treeWalker = treeWalker;
    this.gapGroupProvider = gapGroupProvider;
    this.moduleSpecifications = moduleSpecifications;
    // The experiment config is read once here and stays fixed for the factory's lifetime. Exposure
    // is logged each time a factory is constructed.
    this.gapRemovalConfig = quickExperimentController.getConfig(gapRemovalExperiment);
    quickExperimentController.logExposure(gapRemovalExperiment);
  }

  @Override
  public final FeedUnitAdapter createAdapter(
      @Nullable final T model,
      final ReferenceMode referenceMode,
      final FeedListType feedListType) {
    // A new adapter is made on every call. Only the part definition depends on the model; the
    // other helpers are shared by every adapter from this factory.
    return new FeedUnitAdapter(
        model,
        resolvePartDefinition(model),
        binderContextFactory,
        viewBindingsMap,
        recycleCallback,
        referenceMode,
        feedListType,
        diagnosticsRunner,
        threadUtil,
        treeWalker);
  }

  private GroupPartDefinition resolvePartDefinition(@Nullable final T model) {
    // The first specification, in the set's iteration order, that returns a non-null definition
    // wins, and later ones are not asked.
    for (ModuleSpecification moduleSpecification : moduleSpecifications) {
      GroupPartDefinition partDef = moduleSpecification.getPartDefinition(model);
      if (partDef != null) {
        // For example, with the experiment enabled a match is returned as is; with it disabled the
        // same match comes back wrapped by the gap provider.
        if (gapRemovalConfig.isEnabled()) {
          return partDef;
        }
        // Without gap removal, the definition is wrapped with keyword gaps
        return gapGroupProvider.create(partDef);
      }
    }
    // Reached when the set is empty or no specification returns a definition for the model,
    // including a null model that none accept.
    return FeedUnitAdapter.FALLBACK_PART_DEFINITION;
  }
}
