package com.google.b.d;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Shrunk name of JsonWriter: writes through the real one it wraps. */
public final class d {

    private final JsonWriter writer;

    public d(JsonWriter writer) {
        this.writer = writer;
    }

    /** value; null writes a JSON null. */
    public void b(String value) throws IOException {
        writer.value(value);
    }
}
