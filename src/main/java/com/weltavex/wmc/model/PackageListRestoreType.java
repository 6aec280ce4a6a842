/*
 * Gives Gson the generic type for a package list read from a backup file.
 */
package com.weltavex.wmc.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PackageListRestoreType extends TypeToken<ArrayList<CourierPackage>> { }
