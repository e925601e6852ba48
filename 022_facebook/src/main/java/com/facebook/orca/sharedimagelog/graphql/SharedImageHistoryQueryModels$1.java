/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.facebook.orca.sharedimagelog.graphql;

class SharedImageHistoryQueryModels$1 {}
