/*
 * Declares an empty package-private class with no members.
 */
package com.facebook.common.idleexecutor;

class IdleExecutorModule$1 {
}
