package com.google.b.b.a;

import com.google.b.ae;
import com.google.b.af;

import java.lang.reflect.Type;
import java.sql.Time;

/** The factory in w.a: gives a w for java.sql.Time and nothing for any other type. */
final class x implements af {

    @Override
    public ae a(Type type) {
        return type == Time.class ? new w() : null;
    }
}
