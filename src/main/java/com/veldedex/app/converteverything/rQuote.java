package com.veldedex.app.converteverything;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Asks the quote server for one random quote of a kind (random asks for "fortune"). The server's
 * address is the system property "quote.url" (e.g. http://127.0.0.1:8080/quote); it answers the
 * quote as plain text.
 */
public class rQuote {

	public String translate(String kind) throws Exception {
		HttpGet httpRequest = new HttpGet(System.getProperty("quote.url") + "?type=" + kind);
		HttpResponse response = new DefaultHttpClient().execute(httpRequest);
		String answer = EntityUtils.toString(response.getEntity(), "UTF-8");
		if (response.getStatusLine().getStatusCode() != 200)
			throw new Exception("quote server: " + response.getStatusLine() + " " + answer);
		return answer.trim();
	}
}
