/*
 * An empty class with no fields or methods.
 */
package com.facebook.photos.galleryutil;

class VisibilityAnimator$1
{
}
