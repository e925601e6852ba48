package com.facebook.quickpromotion.filter;

/**
 * Base of the contextual filter predicates.
 */
public abstract class AbstractContextualFilterPredicate implements ContextualFilterPredicate {
}
