/*
 * Declares an empty package-private class; it has no members.
 */
package com.facebook.composer.abtest;

class FlashPostsQuickExperiment$1 {
}
