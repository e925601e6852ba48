/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.photos.consumptiongallery.snowflake;

class ConsumptionSnowflakeListAdapter$1 {
}
