package com.google.b;

import com.google.b.b.a.w;
import com.google.b.d.a_2;
import com.google.b.d.d;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Shrunk name of Gson: the real Gson, with the app's own adapter factory (w.a, java.sql.Time)
 * registered and read and written through a_2 and d.
 */
public final class j {

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new Factory(w.a)).create();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /** Lets the real Gson use an af and the ae it gives. */
    private static final class Factory implements TypeAdapterFactory {
        private final af factory;

        Factory(af factory) {
            this.factory = factory;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            ae adapter = factory.a(type.getType());
            return adapter == null ? null : new Adapter<T>(adapter);
        }
    }

    private static final class Adapter<T> extends TypeAdapter<T> {
        private final ae adapter;

        Adapter(ae adapter) {
            this.adapter = adapter;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            adapter.a(new d(out), value);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T read(JsonReader in) throws IOException {
            return (T) adapter.b(new a_2(in));
        }
    }
}
