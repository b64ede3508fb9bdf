package com.veldedex.app.converteverything;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Asks the currency server to convert an amount. The server's address is the system property
 * "currency.url" (e.g. http://127.0.0.1:8080/currency). It answers a JSON object whose last field
 * is the converted amount, e.g. {"amount": 100, "from": "USD", "to": "EUR", "result": 92.15}, so
 * currency_converter keeps the last word with the braces removed.
 */
public class Converter {

	public static String translate(String amount, String from, String to) throws Exception {
		return fetch(System.getProperty("currency.url") + "?amount=" + URLEncoder.encode(amount, "UTF-8")
				+ "&from=" + from + "&to=" + to);
	}

	/** GETs url and returns the answer's text, trimmed; a status other than 200 throws. */
	static String fetch(String url) throws Exception {
		HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
		String answer = EntityUtils.toString(response.getEntity(), "UTF-8");
		if (response.getStatusLine().getStatusCode() != 200)
			throw new Exception(url + ": " + response.getStatusLine() + " " + answer);
		return answer.trim();
	}
}
