/*
 * Checks TimeTypeAdapter inside a Gson built with its factory: the round trip, an omitted null
 * field, reading a JSON null and the wrapped parse failure. It also checks JsonReaderAccess on a
 * stream reader, on a tree reader, and on a reader that is not at a name.
 */
package com.google.gson.stream;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.TimeTypeAdapter;

import java.io.StringReader;
import java.sql.Time;

import org.junit.Test;

public class GsonLayerTest {

    static class Stamp {
        Time at;
    }

    @Test
    @SuppressWarnings("deprecation")
    public void timeGoesThroughTheTimeAdapterInGson() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(TimeTypeAdapter.FACTORY).create();
        Stamp stamp = new Stamp();
        // The deprecated constructor builds 15:04:05 on the epoch day. The "hh" pattern writes the
        // hour as 03, and only that prefix is checked because the AM/PM text depends on the
        // locale.
        stamp.at = new Time(15, 4, 5);
        String json = gson.toJson(stamp);
        assertTrue(json.startsWith("{\"at\":\"03:04:05 "));
        Stamp read = gson.fromJson(json, Stamp.class);
        // Formatting and parsing both use the default zone and the epoch date, so the read value
        // has the same milliseconds.
        assertEquals(stamp.at, read.at);

        // Gson drops null fields by default, so an empty Stamp serialises to an empty object.
        assertEquals("{}", gson.toJson(new Stamp()));
        assertNull(gson.fromJson("{\"at\":null}", Stamp.class).at);
        try {
            gson.fromJson("{\"at\":\"teatime\"}", Stamp.class);
            fail();
        } catch (JsonSyntaxException expected) {
            // gson's own java.sql.Time adapter words its message otherwise
            assertEquals("java.text.ParseException: Unparseable date: \"teatime\"", expected.getMessage());
        }
    }

    @Test
    public void pendingNameBecomesTheNextValue() throws Exception {
        JsonReaderAccess access = new JsonReaderAccess();
        JsonReader in = new JsonReader(new StringReader("{\"key\":1}"));
        in.beginObject();
        // After beginObject the name "key" is pending. Once promoted, it is read as a string
        // value, and the member's value 1 still follows.
        access.promoteNameToValue(in);
        assertEquals(JsonToken.STRING, in.peek());
        assertEquals("key", in.nextString());
        assertEquals(1, in.nextInt());

        JsonTreeReader tree = new JsonTreeReader(JsonParser.parseString("{\"leaf\":2}"));
        tree.beginObject();
        access.promoteNameToValue(tree);
        assertEquals("leaf", tree.nextString());

        JsonReader atValue = new JsonReader(new StringReader("\"v\""));
        try {
            access.promoteNameToValue(atValue);
            fail();
        } catch (IllegalStateException expected) {
            // The double space comes from joining, with a space, a location text that itself
            // starts with one.
            assertEquals("Expected a name but was STRING  at line 1 column 2 path $", expected.getMessage());
        }
    }
}
