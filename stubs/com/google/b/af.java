package com.google.b;

import java.lang.reflect.Type;

/** Shrunk name of TypeAdapterFactory: gives an adapter for the types it handles, else null. */
public interface af {

    /** create */
    ae a(Type type);
}
