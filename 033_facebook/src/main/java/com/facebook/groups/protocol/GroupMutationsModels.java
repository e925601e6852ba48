/*
 * Empty outer class with no members; it declares nothing itself.
 */
package com.facebook.groups.protocol;

public class GroupMutationsModels {
}
