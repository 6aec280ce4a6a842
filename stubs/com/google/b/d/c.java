package com.google.b.d;

/** Shrunk name of JsonToken, in the real one's order. */
public enum c {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
