/*
 * Lets code outside the stream package make the object member name that is about to be read come
 * back as a plain string value. The next nextString() then returns the name, and the member's
 * value follows it. Tree readers do this through their own method. Stream readers have their
 * cached peek code rewritten, and the name text itself is not consumed.
 */
package com.google.gson.stream;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;

import java.io.IOException;

final class JsonReaderAccess extends JsonReaderInternalAccess {

	@Override
    public void promoteNameToValue(JsonReader reader) throws IOException {
      // Other readers have their pending name token rewritten in place rather than being read.
      if (reader instanceof JsonTreeReader) {
        ((JsonTreeReader) reader).promoteNameToValue();
      } else {
        // peeked holds the code of a token that has been looked at but not yet consumed.
        int p = reader.peeked;
        // A zero token is replaced by computing the next one before it is checked.
        if (p == 0) {
        	p = reader.doPeek();
        }
        // turn a pending name token into the matching value token
        if (p == 13) 
        {
	        reader.peeked = 9;
        } 
        else if (p == 12) 
        {
	        reader.peeked = 8;
        } 
        else if (p == 14) 
        {
	        reader.peeked = 10;
        } 
        else 
        {
	        // Any code other than the three name codes throws, for example when the reader sits on
	        // a value or at the start of the document.
	        throw new IllegalStateException("Expected a name but was " + reader.peek() + " " + reader.locationString());
        }
      }
    }

}
