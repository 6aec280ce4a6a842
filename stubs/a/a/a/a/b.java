package a.a.a.a;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/** Shrunk name of commons-io IOUtils: hands on to the real one. */
public final class b {

    /** toByteArray */
    public static byte[] a(InputStream input) throws IOException {
        return IOUtils.toByteArray(input);
    }
}
