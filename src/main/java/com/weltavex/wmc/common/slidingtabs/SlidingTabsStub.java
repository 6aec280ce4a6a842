/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.weltavex.wmc.common.slidingtabs;

class SlidingTabsStub {
}
