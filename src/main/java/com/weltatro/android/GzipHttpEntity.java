package com.weltatro.android;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/*
 *The GzipHttpEntity class wraps an http entity compressed with Gzip, and uncompresses its content.
 */
class GzipHttpEntity extends HttpEntityWrapper {
	public GzipHttpEntity(HttpEntity httpEntity){
		super(httpEntity);
	}
	
	@Override
	public InputStream getContent() throws IOException{
		// Each call opens a new GZIPInputStream over the raw content, and a body without a gzip
		// header makes it throw IOException.
		return new GZIPInputStream(wrappedEntity.getContent());
	}
	
	@Override
	public long getContentLength(){
		// the uncompressed length is unknown
		return -1;
	}	
}
