/*
 * An empty class body; the class declares no members.
 */
package com.facebook.composer.abtest;

class ReviewComposerTextQE$1 {
}
