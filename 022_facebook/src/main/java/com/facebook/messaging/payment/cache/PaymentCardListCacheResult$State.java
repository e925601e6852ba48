/*
 * Three outcomes of a card list lookup, held by PaymentCardListCacheResult.
 */
package com.facebook.messaging.payment.cache;

enum PaymentCardListCacheResult$State {
    CARDS_EXIST_AND_ALL_IN_CACHE,
    NO_CARDS_EXIST,
    CARDS_EXIST_BUT_NOT_ALL_IN_CACHE
}
