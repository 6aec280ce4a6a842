package com.weltavex.wmc.model;

import java.util.ArrayList;

/**
 * Concrete subclass keeps ArrayList<CourierCompany> in its generic signature; loadCompanies parses
 * with it.
 */
final class CompanyListType extends com.google.b.c.a_2<ArrayList<CourierCompany>> { }
