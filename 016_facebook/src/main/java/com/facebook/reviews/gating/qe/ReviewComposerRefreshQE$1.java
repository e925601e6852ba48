/*
 * Declares an empty class with no fields or methods.
 */
package com.facebook.reviews.gating.qe;

class ReviewComposerRefreshQE$1 {
}
