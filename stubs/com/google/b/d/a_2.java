package com.google.b.d;

import com.google.b.aa;
import com.google.b.b.u;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Shrunk name of JsonReader: reads through the real one it wraps. i holds gson's pending token
 * code; 0 lets the wrapped reader decide. A value code (8, 9, 10) set while the wrapped reader
 * stands at a name makes that name the next value.
 */
public class a_2 {

    /** Gson's token codes for each c, in c's order. */
    private static final int[] CODES = {3, 4, 1, 2, 13, 9, 16, 5, 7, 17};

    static {
        u.a = new b();
    }

    protected final JsonReader reader;
    int i;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    /** Works out the pending token, keeps it in i and returns it. */
    static int access$2300(a_2 r) {
        r.i = 0;
        return r.i = CODES[r.f().ordinal()];
    }

    /** peek */
    public c f() {
        if (valuePending()) {
            return c.STRING;
        }
        try {
            return c.values()[reader.peek().ordinal()];
        } catch (IOException e) {
            throw new aa(e);
        }
    }

    /** nextNull */
    public void j() {
        i = 0;
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new aa(e);
        }
    }

    /** nextString; a name promoted to a value is read here too. */
    public String h() {
        boolean promoted = valuePending();
        i = 0;
        try {
            return promoted && reader.peek() == JsonToken.NAME ? reader.nextName() : reader.nextString();
        } catch (IOException e) {
            throw new aa(e);
        }
    }

    /** Whether i holds a value code: single-, double- or unquoted. */
    private boolean valuePending() {
        return i >= 8 && i <= 10;
    }

    /** line */
    public int v() {
        return location(" line ");
    }

    /** column */
    public int w() {
        return location(" column ");
    }

    /** path */
    public String q() {
        return reader.getPath();
    }

    /** Reads a number from the wrapped reader's "at line L column C path P". */
    private int location(String key) {
        String where = reader.toString();
        int start = where.indexOf(key) + key.length();
        return Integer.parseInt(where.substring(start, where.indexOf(' ', start)));
    }
}
