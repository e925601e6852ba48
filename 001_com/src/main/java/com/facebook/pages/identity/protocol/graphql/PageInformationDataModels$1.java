/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.facebook.pages.identity.protocol.graphql;

class PageInformationDataModels$1 {
}
