/*
 * Public class declaring no fields, methods or constructors of its own.
 */
package com.facebook.orca.sync.connection.graphql;

public class ThreadQueriesInterfaces {
}
