/*
 * Compresses and decompresses whole byte arrays in memory using the GZIP format, so output from
 * compress can be fed back to decompress; both build the full result in a ByteArrayOutputStream.
 */
package com.cyvebex.tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtils {

	public static byte[] compress(byte[] data) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		GZIPOutputStream gos = new GZIPOutputStream(bos);
		gos.write(data);
		// Closing the gzip stream flushes the last deflate block and writes the trailer, so bos
		// must be read only after close.
		gos.close();
		return bos.toByteArray();
	}

	public static byte[] decompress(byte[] data) throws IOException {
		GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		// Reads in 1024-byte chunks until read returns -1 at the end of the gzip data.
		while ((len = gis.read(buf)) != -1) {
			bos.write(buf, 0, len);
		}
		gis.close();
		return bos.toByteArray();
	}
}
