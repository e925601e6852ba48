/*
 * An empty package-private class with no fields, methods or constructors.
 */
package com.facebook.photos.tagging.delete.protocol;

class TagDeleteParams$1 {
}
