package com.facebook.feed.util.event;

/**
 * The events of a product item story; they are the files {@code ProductItemEvents$*}.
 */
public class ProductItemEvents {
}
