/*
 * Declares a package-private class with no fields or methods.
 */
package com.weltavex.wmc.activity;

class EmptyHolder {
}
