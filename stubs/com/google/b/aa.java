package com.google.b;

import com.google.gson.JsonParseException;

/** Shrunk name of JsonSyntaxException: a JsonParseException, as the real one is final. */
public final class aa extends JsonParseException {

    public aa(Throwable cause) {
        super(cause);
    }
}
