/*
 * Empty class in the review events package, with no members or behaviour.
 */
package com.facebook.reviews.event;

class ReviewEvents$1 {
}
