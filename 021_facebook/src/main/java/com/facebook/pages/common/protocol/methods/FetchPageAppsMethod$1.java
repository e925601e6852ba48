/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.pages.common.protocol.methods;

class FetchPageAppsMethod$1
{
}
