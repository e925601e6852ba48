package com.facebook.search.logging.perf;

/**
 * The search performance logger the search module binds: the real one under perf tests or with
 * perf logging on, the no-op one otherwise.
 */
public interface SearchPerfLogger {
}
