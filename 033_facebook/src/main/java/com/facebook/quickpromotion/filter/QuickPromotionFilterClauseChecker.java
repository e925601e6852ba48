/*
 * Decides whether a promotion definition passes its tree of filter clauses, and can also gather
 * every leaf filter's individual result. The injected ContextualFilterPassingCheck judges each
 * leaf filter. Clauses recurse depth first, with a clause's own filters tried before its
 * sub-clauses. Evaluation stops at the first child result that settles the clause's AND, OR or NOR
 * type. evaluateClauseSafely turns malformed clauses and null or parse failures into a soft error
 * report and a false result.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.BooleanFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.FilterClause;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.FilterClause.BooleanType;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Take a FilterClause and a list of Filters and decides if this QuickPromotionDefinition
 * should be shown for the context the app is currently in.
 *
 * The FilterClause is a nested tree structure of clauses containing clauses.
 *
 * A large set of Filters are passed as a list.
 *
 * Example:
 *
 * FilterClause A
 *  |\ AND
 *  | \
 *  |  \_____________________________
 *  |                                |
 *  Filter 1                         Filter 2
 *
 *   - FilterClause A : AND type
 *   - Filter 1
 *   - Filter 2
 */
public class QuickPromotionFilterClauseChecker {

  /**
   * Judges each leaf ContextualFilter against the definition; shared by evaluation and result
   * collection.
   */
  private final ContextualFilterPassingCheck contextualFilterPassingCheck;
  /**
   * Receives soft reports when evaluation fails, under the QuickPromotion_boolean_filter category.
   */
  private final FbErrorReporter errorReporter;

  @Inject
  public QuickPromotionFilterClauseChecker(
      ContextualFilterPassingCheck contextualFilterPassingCheck,
      FbErrorReporter errorReporter) {
    this.contextualFilterPassingCheck = contextualFilterPassingCheck;
    this.errorReporter = errorReporter;
  }

  /** Collect individual filter results */
  public Map<QuickPromotionDefinition.ContextualFilter, Boolean> collectFilterResults(
      @Nonnull QuickPromotionDefinition promotionDefinition,
      @Nonnull QuickPromotionDefinition.FilterClause filterClause) {
    // Clause types are ignored here, so every filter in the tree is evaluated with no
    // short-circuit. Results are keyed by the filter object, so a filter equal to an earlier one
    // keeps only the later result.
    Map<QuickPromotionDefinition.ContextualFilter, Boolean> res = Maps.newHashMap();
    for (QuickPromotionDefinition.ContextualFilter subFilter : filterClause.filters) {
      boolean val = contextualFilterPassingCheck.isPassing(subFilter, promotionDefinition);
      res.put(subFilter, val);
    }

    for (QuickPromotionDefinition.FilterClause subClause : filterClause.clauses) {
      // Nested results are merged after this clause's own filters, so a repeated filter deeper in
      // the tree overwrites the outer entry.
      res.putAll(collectFilterResults(promotionDefinition, subClause));
    }

    return res;
  }

  /** Check that a filter's boolean filter is valid */
  public boolean isValidBooleanFilter(@Nullable QuickPromotionDefinition.BooleanFilter booleanFilter) {
    // Checks only nulls and the UNKNOWN type at each level. A clause with no filters and no
    // sub-clauses still passes here, even though evaluateClause rejects it.
    return booleanFilter != null &&
        booleanFilter.clause != null &&
        booleanFilter.clause.type != null &&
        booleanFilter.clause.type != QuickPromotionDefinition.FilterClause.BooleanType.UNKNOWN;
  }

  /** Evaluate a defintition's clause safely */
  public boolean evaluateClauseSafely(
      @Nonnull QuickPromotionDefinition quickPromotionDefinition,
      @Nonnull QuickPromotionDefinition.FilterClause filterClause) {
    try {
      // A NumberFormatException from Long.parseLong in a predicate is an IllegalArgumentException,
      // so it lands in the second catch.
      return evaluateClause(filterClause, quickPromotionDefinition);
    } catch (QuickPromotionFilterClauseChecker$InvalidClauseException e) {
      errorReporter.softReport("QuickPromotion_boolean_filter", "Invalid clause");
    } catch (IllegalArgumentException | NullPointerException e) {
      errorReporter.softReport("QuickPromotion_boolean_filter", "Invalid filter");
    }
    // Reached only after a caught failure, so a malformed clause evaluates to false instead of
    // propagating.
    return false;
  }

  private boolean evaluateClause(
      @Nonnull QuickPromotionDefinition.FilterClause filterClause,
      @Nonnull QuickPromotionDefinition promotionDefinition)
      throws IllegalArgumentException, QuickPromotionFilterClauseChecker$InvalidClauseException {
    final QuickPromotionDefinition.FilterClause.BooleanType type = filterClause.type;
    // This check runs at every level of recursion, so one empty or UNKNOWN nested clause fails the
    // whole tree whenever evaluation reaches it.
    if (type == QuickPromotionDefinition.FilterClause.BooleanType.UNKNOWN ||
        (filterClause.filters.isEmpty() && filterClause.clauses.isEmpty())) {
      throw new QuickPromotionFilterClauseChecker$InvalidClauseException();
    }
    TriState triState;
    // The first child result that decides the clause returns at once, so later filters and
    // sub-clauses are not evaluated.
    for (QuickPromotionDefinition.ContextualFilter f : filterClause.filters) {
      boolean result = contextualFilterPassingCheck.isPassing(f, promotionDefinition);
      triState = toTriState(type, result);
      if (triState.isSet()) {
        return triState.asBoolean();
      }
    }
    for (QuickPromotionDefinition.FilterClause c : filterClause.clauses) {
      boolean result = evaluateClause(c, promotionDefinition);
      triState = toTriState(type, result);
      if (triState.isSet()) {
        return triState.asBoolean();
      }
    }
    // Reached only when no child decided the clause. AND with all children true gives true, NOR
    // with all children false gives true, and OR with all children false gives false. Example: OR
    // over results false, false falls through to here and returns false.
    switch (type) {
      case AND:
      case NOR: return true;
      case OR: return false;
      default: throw new QuickPromotionFilterClauseChecker$InvalidClauseException();
    }
  }

  /**
   * Maps one child result to a decision for its parent clause, where YES or NO settles the clause
   * and UNSET means keep looking. For AND, a false child gives NO; for OR, a true child gives YES;
   * for NOR, a true child gives NO.
   */
  private TriState toTriState(QuickPromotionDefinition.FilterClause.BooleanType type, boolean filterResult) {
    switch (type) {
      case AND: return filterResult ? TriState.UNSET : TriState.NO;
      case OR: return filterResult ? TriState.YES : TriState.UNSET;
      case NOR: return filterResult ? TriState.NO : TriState.UNSET;
      default: return TriState.UNSET;
    }
  }

  /**
   * Builds a new checker on every call, with its dependencies resolved from the injector.
   */
  public static QuickPromotionFilterClauseChecker getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static QuickPromotionFilterClauseChecker createInstance(InjectorLike injector) {
    return new QuickPromotionFilterClauseChecker(
        ContextualFilterPassingCheck.getInstance(injector), FbErrorReporterImpl.getInstance(injector));
  }
}
