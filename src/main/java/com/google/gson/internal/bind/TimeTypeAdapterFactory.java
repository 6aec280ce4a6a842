/*
 * Only the exact raw type Time matches, so a subclass of Time gets no adapter from here, and every
 * match gets a fresh adapter with its own format.
 */
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;

/**
 * The factory in TimeTypeAdapter.FACTORY: gives a TimeTypeAdapter for java.sql.Time and nothing for
 * any other type.
 */
final class TimeTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
    }
}
