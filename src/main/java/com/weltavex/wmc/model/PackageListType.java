/*
 * Gives Gson the generic type for the package list read from the history file.
 */
package com.weltavex.wmc.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PackageListType extends TypeToken<ArrayList<CourierPackage>> { }
