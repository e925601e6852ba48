/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.facebook.photos.thumbnailsource;

class ThumbnailSourceSequences$1 {}
