/*
 * Empty class with no members, state or behavior.
 */
package com.facebook.groupcommerce.protocol;

class GroupCommerceProductItemMutationsModels$1 {}
