package com.weltavex.wmc.model;

import java.util.ArrayList;

/**
 * Same type argument as PackageListType; importBackup parses restored backups with it.
 */
final class PackageListRestoreType extends com.google.b.c.a_2<ArrayList<CourierPackage>> { }
