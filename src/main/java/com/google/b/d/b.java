package com.google.b.d;

import com.google.b.b.a.h;
import com.google.b.b.u;

final class b extends u {

	@Override
    public void a(a_2 reader) {
      // Other readers have their pending name token rewritten in place rather than being read.
      if (reader instanceof h) {
        h vr = (h) reader;
        vr.o();
      } else {
        int p = reader.i;
        // A zero token is replaced by computing the next one before it is checked.
        if (p == 0) {
        	p = a_2.access$2300(reader);
        }
        // turn a pending name token into the matching value token
        if (p == 13) 
        {
	        reader.i = 9;
        } 
        else if (p == 12) 
        {
	        reader.i = 8;
        } 
        else if (p == 14) 
        {
	        reader.i = 10;
        } 
        else 
        {
	        throw new IllegalStateException("Expected a name but was " + reader.f() + "  at line " + reader.v() + " column " + reader.w() + " path " + reader.q());
        }
      }
    }

}
