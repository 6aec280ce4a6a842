package com.weltavex.wmc.model;

import java.util.ArrayList;

/**
 * Carries ArrayList<CourierPackage> for parsing saved history in loadHistory.
 */
final class PackageListType extends com.google.b.c.a_2<ArrayList<CourierPackage>> { }
