/*
 * Captures the generic type ArrayList of CourierCompany so Gson can deserialize the company list.
 */
package com.weltavex.wmc.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CompanyListType extends TypeToken<ArrayList<CourierCompany>> { }
