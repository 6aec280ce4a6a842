package com.google.b;

import com.google.b.d.a_2;
import com.google.b.d.d;

import java.io.IOException;

/** Shrunk name of TypeAdapter, as the app's own adapters extend it; j hands them to the real Gson. */
public abstract class ae {

    /** write */
    public abstract void a(d writer, Object value) throws IOException;

    /** read */
    public abstract Object b(a_2 reader) throws IOException;
}
