/*
 * Checks GzipHttpEntity against bodies built in memory. A gzip-compressed body must read back as
 * its original UTF-8 text. A body without a gzip header must make getContent throw an IOException.
 */
package com.weltatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

public class GzipHttpEntityTest {
	@Test
	public void gzipBodyReadsBackUncompressedWithUnknownLength() throws IOException {
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
			out.write("push message".getBytes("UTF-8"));
		}
		GzipHttpEntity entity = new GzipHttpEntity(new ByteArrayEntity(zipped.toByteArray()));
		assertEquals("push message", EntityUtils.toString(entity, "UTF-8"));
		// -1 is the unknown-length value for an HttpEntity: the uncompressed size cannot be known
		// before the body is read.
		assertEquals(-1, entity.getContentLength());
	}

	@Test
	public void bodyWithoutGzipHeaderThrows() {
		GzipHttpEntity entity = new GzipHttpEntity(new ByteArrayEntity("plain".getBytes()));
		assertThrows(IOException.class, entity::getContent);
	}
}
