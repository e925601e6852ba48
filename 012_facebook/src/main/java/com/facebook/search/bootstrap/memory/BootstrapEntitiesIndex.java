/*
 * Holds the searchable in-memory bootstrap index as one prefix tree of BootstrapEntity values.
 * buildIndex converts and validates each GraphQL edge, reports and skips the ones that throw, and
 * adds the rest under their normalized tokens with a computed cost. It then builds the tree and
 * swaps it in. search normalizes the query into words and looks them up in the current tree,
 * returning an empty list when none is loaded. Clearing user data and any memory trim both drop
 * the tree until buildIndex runs again.
 */
package com.facebook.search.bootstrap.memory;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.bootstrap.common.BootstrapEntityCostUtil;
import com.facebook.search.bootstrap.common.NormalizedTokenHelper;
import com.facebook.search.bootstrap.common.TextToNormalizedWordsUtil;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.bootstrap.common.validation.BootstrapEntityValidator;
import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.facebook.search.bootstrap.model.BootstrapEntityGraphQLModelConverter;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maintains the in-memory bootstrap index.
 */
@Singleton
@ThreadSafe
public class BootstrapEntitiesIndex implements IHaveUserData, MemoryTrimmable {
  /**
   * Volatile so the double-checked lazy initialization in getInstance hands other threads a fully
   * constructed instance.
   */
  private static volatile BootstrapEntitiesIndex INSTANCE;

  private final GraphSearchErrorReporter errorReporter;
  private final BootstrapEntityGraphQLModelConverter modelConverter;
  private final BootstrapEntityCostUtil costUtil;
  private final NormalizedTokenHelper tokenHelper;
  private final TextToNormalizedWordsUtil normalizer;
  private final BootstrapEntityValidator validator;
  private final InMemoryBootstrapPerformanceLogger performanceLogger;

  /**
   * Null means no index is loaded; buildIndex replaces it with a finished tree and clearIndex sets
   * it back to null.
   */
  private CachingPrefixTreeMap<BootstrapEntity> prefixTree;

  private static BootstrapEntitiesIndex createInstance(InjectorLike injector) {
    return new BootstrapEntitiesIndex(
      MemoryManager.getInstance(injector),
      GraphSearchErrorReporter.getInstance(injector),
      BootstrapEntityGraphQLModelConverter.getInstance(injector),
      BootstrapEntityCostUtil.getInstance(injector),
      NormalizedTokenHelper.getInstance(injector),
      TextToNormalizedWordsUtil.getInstance(injector),
      BootstrapEntityValidator.getInstance(),
      InMemoryBootstrapPerformanceLogger.getInstance(injector));
  }

  /**
   * Returns null while no instance exists and the injector is null. On first use it enters the
   * singleton scope and builds the instance there. On every path, including failures, it exits the
   * singleton scope and then restores the previous scope before rethrowing.
   */
  public static BootstrapEntitiesIndex getInstance(@Nullable InjectorLike injector) {
    try {
      if (INSTANCE == null) {
        synchronized (BootstrapEntitiesIndex.class) {
          if (INSTANCE == null && injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousScope = scopeSet.enterSingletonScope();
            Throwable e;
            InjectorThreadStack stack;
            try {
              stack = injector.getInstance(SingletonScope.class).enterScope();
            } catch (Throwable e1) {
              e = e1;
              scopeSet.exitScope(previousScope);
              throw e;
            }
            try {
              // Dependencies are resolved through the scope-aware injector while the singleton
              // scope is entered.
              INSTANCE = createInstance(injector.getScopeAwareInjector());
            } catch (Throwable e1) {
              try {
                SingletonScope.exitScope(stack);
                throw e1;
              } catch (Throwable e2) {
                e = e2;
                scopeSet.exitScope(previousScope);
                throw e;
              }
            }
            try {
              SingletonScope.exitScope(stack);
            } catch (Throwable e1) {
              e = e1;
              scopeSet.exitScope(previousScope);
              throw e;
            }
            scopeSet.exitScope(previousScope);
          }
        }
      }
      return INSTANCE;
    } catch (Throwable undeclared) {
      // Any throwable, checked or not, reaches the caller unchanged without being declared.
      throw rethrowUnchecked(undeclared);
    }
  }

  @Inject
  public BootstrapEntitiesIndex(
    MemoryTrimmableRegistry memoryTrimmableRegistry,
    GraphSearchErrorReporter errorReporter,
    BootstrapEntityGraphQLModelConverter modelConverter,
    BootstrapEntityCostUtil costUtil,
    NormalizedTokenHelper tokenHelper,
    TextToNormalizedWordsUtil normalizer,
    BootstrapEntityValidator validator,
    InMemoryBootstrapPerformanceLogger performanceLogger) {
    this.errorReporter = errorReporter;
    this.modelConverter = modelConverter;
    this.costUtil = costUtil;
    this.tokenHelper = tokenHelper;
    this.normalizer = normalizer;
    this.validator = validator;
    this.performanceLogger = performanceLogger;

    // Registered after all fields are assigned, so trim callbacks start only once this index can
    // clear itself.
    memoryTrimmableRegistry.register(this);
  }

  /**
   * Builds an index instance from the specified BootstrapEntities and sets the local access to
   * it, replacing any previous index.
   */
  public final void buildIndex(ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges> entities) {
    // The new tree is filled separately, so searches keep using the old tree until the assignment
    // below.
    CachingPrefixTreeMap<BootstrapEntity> tree = new CachingPrefixTreeMap<BootstrapEntity>(3);

    for (FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges edge :
      entities) {
      BootstrapEntity entity;
      try {
        entity = modelConverter.convert(edge);
        // Conversion runs first, so an edge that converts but fails validation is still reported
        // and skipped.
        BootstrapEntityValidator.validate(edge);
      }
      catch (GraphSearchException e) {
        // Something is wrong with this entity, so just process the rest of them,
        errorReporter.report(e);
        continue;
      }

      // Stored under the normalized search tokens with the cost derived from the node's cost info;
      // queries are normalized separately in search.
      tree.add(
        tokenHelper.normalizeTokens(edge.getNode().getSearchTokens()),
        entity,
        BootstrapEntityCostUtil.computeCost(edge.getNode().getCostInfo()));
    }

    // The tree is built before it becomes visible through prefixTree, replacing any previous
    // index.
    tree.build();
    prefixTree = tree;
  }

  /**
   * Searches the bootstrap index using the given search query.
   *
   * @param query The user entered search query.
   * @return The matching entities, or an empty list if no index is loaded or the query is blank.
   */
  public final ImmutableList<BootstrapEntity> search(String query) {
    // query must not be null because it is trimmed before the check; a blank query such as "   "
    // trims to empty and gets the empty list.
    if (isLoaded() && !Strings.isNullOrEmpty(query.trim())) {
      return prefixTree.search(normalizer.toNormalizedWords(query));
    }
    return ImmutableList.of();
  }

  /**
   * Returns true if there is a local index available.
   */
  public final boolean isLoaded() {
    return prefixTree != null;
  }

  @Override
  public final void clearUserData() {
    clearIndex();
  }

  private void clearIndex() {
    prefixTree = null;
    // The logger hears of every clear, even when no index was loaded.
    performanceLogger.onIndexCleared();
  }

  @Override
  public final void trim(MemoryTrimType trimType) {
    // Every trim type drops the whole index, since trimType is not looked at.
    clearIndex();
  }

  /**
   * The cast to T is unchecked and erased, so the original throwable is thrown as is; the
   * RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
