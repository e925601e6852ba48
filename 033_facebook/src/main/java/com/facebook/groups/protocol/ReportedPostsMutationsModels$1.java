/*
 * Declares an empty package-private class that has no fields, constructors or methods.
 */
package com.facebook.groups.protocol;

class ReportedPostsMutationsModels$1 {}
