/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.facebook.pages.promotion.protocol;

class FetchPagePostPromotionInfoGraphQlFragmentModels$1
{
}
