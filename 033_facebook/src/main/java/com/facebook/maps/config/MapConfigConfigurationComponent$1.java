/*
 * Declares an empty package-private class with no members.
 */
package com.facebook.maps.config;

class MapConfigConfigurationComponent$1 {}
