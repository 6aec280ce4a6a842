package com.google.b.b.a;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class w extends com.google.b.ae {
  public static final com.google.b.af a = new x();
  
  /**
   * One format instance is shared across calls, so both read and write are synchronized to keep
   * parsing and formatting from running at the same time.
   */
  private final DateFormat b = new SimpleDateFormat("hh:mm:ss a");

  public synchronized Time a(com.google.b.d.a_2 reader) {
    // A JSON null is consumed and read as a null Time.
    if (reader.f() == com.google.b.d.c.NULL) {
      reader.j();
      return null;
    }
    try {
      Time time = new Time(this.b.parse(reader.h()).getTime());
      return time;
    } catch (ParseException e) {
      // An unparseable time string is rethrown wrapped, never returned as null.
      throw new com.google.b.aa(e);
    }
  }

  @Override
  public void a(com.google.b.d.d writer, Object value) throws IOException {
    a(writer, (Time) value);
  }

  public synchronized void a(com.google.b.d.d writer, Time time) throws IOException {

    String value = time == null ? null : this.b.format(time);
   
    writer.b(value);
  }

  @Override
  public Object b(com.google.b.d.a_2 reader) {
    return a(reader);
  }
}
