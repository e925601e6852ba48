/*
 * Empty package-level class with no fields, methods or constructors.
 */
package com.facebook.groups.protocol;

class GroupMutationsModels$1
{
}
