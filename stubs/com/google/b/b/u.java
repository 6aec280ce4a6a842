package com.google.b.b;

import com.google.b.d.a_2;

/** Shrunk name of JsonReaderInternalAccess: one shared instance, set where a_2 is set up. */
public abstract class u {

    public static u a;

    /** promoteNameToValue */
    public abstract void a(a_2 reader);
}
