/*
 * Three outcomes of one card lookup, held by PaymentCardCacheResult.
 */
package com.facebook.messaging.payment.cache;

enum PaymentCardCacheResult$State {
    CARD_EXISTS_AND_IN_CACHE,
    CARD_DOES_NOT_EXIST,
    CARD_EXISTS_BUT_NOT_IN_CACHE
}
