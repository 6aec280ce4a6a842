/*
 * Converts java.sql.Time to and from a JSON string in the 12-hour pattern "hh:mm:ss a". A JSON
 * null maps to a null Time in both directions. Each adapter owns its own format instance, and the
 * factory builds a new adapter for every request. For example, 15:04:05 is written starting
 * "03:04:05 ", followed by the locale's AM/PM marker.
 */
package com.google.gson.internal.bind;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class TimeTypeAdapter extends TypeAdapter<Time> {
  public static final TypeAdapterFactory FACTORY = new TimeTypeAdapterFactory();
  
  /**
   * One format instance is shared across calls, so both read and write are synchronized to keep
   * parsing and formatting from running at the same time.
   */
  private final DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public synchronized Time read(JsonReader reader) throws IOException {
    // A JSON null is consumed and read as a null Time.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    try {
      // A time-only pattern leaves the date at the parser's default, and the parsed Date's
      // millisecond value becomes the Time.
      return new Time(this.dateFormat.parse(reader.nextString()).getTime());
    } catch (ParseException e) {
      // An unparseable time string is rethrown wrapped, never returned as null.
      throw new JsonSyntaxException(e);
    }
  }

  @Override
  public synchronized void write(JsonWriter writer, Time time) throws IOException {

    // A null Time is passed on as a null string, which the writer emits as JSON null.
    String value = time == null ? null : this.dateFormat.format(time);
   
    writer.value(value);
  }
}
