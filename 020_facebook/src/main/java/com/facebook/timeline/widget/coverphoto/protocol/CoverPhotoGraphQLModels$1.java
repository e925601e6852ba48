/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

class CoverPhotoGraphQLModels$1 {
}
