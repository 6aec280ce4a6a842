package com.google.b.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Shrunk name of TypeToken. It works out its type argument itself, from the subclass that names
 * it, since gson 2.15's own TypeToken refuses the model's subclasses.
 */
public class a_2<T> {

    /** getType */
    public Type b() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
