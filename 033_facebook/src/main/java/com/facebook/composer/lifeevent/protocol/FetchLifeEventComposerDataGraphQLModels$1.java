/*
 * Empty package-private class with no members or behavior.
 */
package com.facebook.composer.lifeevent.protocol;

class FetchLifeEventComposerDataGraphQLModels$1
{
}
