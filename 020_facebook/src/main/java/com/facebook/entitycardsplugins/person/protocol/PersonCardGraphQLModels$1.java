/*
 * Empty class with no members, fields or methods; nothing here runs.
 */
package com.facebook.entitycardsplugins.person.protocol;

class PersonCardGraphQLModels$1 {
}
