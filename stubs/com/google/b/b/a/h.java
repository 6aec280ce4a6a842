package com.google.b.b.a;

import com.google.b.aa;
import com.google.b.d.a_2;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;

import java.io.IOException;

/** Shrunk name of JsonTreeReader: an a_2 over the real tree reader, as far as d.b needs it. */
public final class h extends a_2 {

    public h(JsonElement element) {
        super(new JsonTreeReader(element));
    }

    /** promoteNameToValue */
    public void o() {
        try {
            ((JsonTreeReader) reader).promoteNameToValue();
        } catch (IOException e) {
            throw new aa(e);
        }
    }
}
