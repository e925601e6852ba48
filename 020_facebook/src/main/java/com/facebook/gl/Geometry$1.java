/*
 * Empty package-private class with no fields, constructors or methods declared.
 */
package com.facebook.gl;

class Geometry$1 {}
