/*
 * Empty class with no fields or methods; the related interfaces share its name prefix.
 */
package com.facebook.orca.graphql;

public class ThreadQueriesInterfaces {
}
