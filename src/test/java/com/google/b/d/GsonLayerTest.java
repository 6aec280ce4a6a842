package com.google.b.d;

import static org.junit.Assert.*;

import com.google.b.aa;
import com.google.b.b.a.h;
import com.google.b.b.u;
import com.google.b.j;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.sql.Time;

import org.junit.Test;

public class GsonLayerTest {

    static class Stamp {
        Time at;
    }

    @Test
    @SuppressWarnings("deprecation")
    public void timeGoesThroughTheAppsAdapterInGson() {
        Stamp stamp = new Stamp();
        stamp.at = new Time(15, 4, 5);
        String json = new j().a(stamp);
        assertTrue(json.startsWith("{\"at\":\"03:04:05 "));
        Stamp read = new j().a(json, Stamp.class);
        assertEquals(stamp.at, read.at);

        assertEquals("{}", new j().a(new Stamp()));
        assertNull(new j().<Stamp>a("{\"at\":null}", Stamp.class).at);
        try {
            new j().a("{\"at\":\"teatime\"}", Stamp.class);
            fail();
        } catch (aa expected) {
            assertTrue(expected.getCause() instanceof java.text.ParseException);
        }
    }

    @Test
    public void pendingNameBecomesTheNextValue() throws Exception {
        JsonReader in = new JsonReader(new StringReader("{\"key\":1}"));
        in.beginObject();
        a_2 reader = new a_2(in);
        u.a.a(reader);
        assertEquals(c.STRING, reader.f());
        assertEquals("key", reader.h());
        assertEquals(1, in.nextInt());

        h tree = new h(JsonParser.parseString("{\"leaf\":2}"));
        tree.reader.beginObject();
        u.a.a(tree);
        assertEquals("leaf", tree.h());

        a_2 atValue = new a_2(new JsonReader(new StringReader("\"v\"")));
        try {
            u.a.a(atValue);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Expected a name but was STRING  at line 1 column 2 path $", expected.getMessage());
        }
    }
}
