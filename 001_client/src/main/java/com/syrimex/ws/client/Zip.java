/*
 * Streams a zlib-format file through InflaterInputStream into a new file, closing both even when
 * reading fails.
 */
package com.syrimex.ws.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.InflaterInputStream;

public class Zip {

    // Inflates the deflated file in into out.
    public static void uncompress(File in, File out) throws IOException {
        // FileOutputStream creates or truncates out. A ZIP archive fails here with an IOException,
        // because the default Inflater expects a zlib header.
        try (InputStream zin = new InflaterInputStream(new FileInputStream(in));
             OutputStream fos = new FileOutputStream(out)) {
            zin.transferTo(fos);
        }
    }

}
