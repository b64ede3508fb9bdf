package com.veldedex.app.converteverything;

/**
 * Asks the quote server for one random quote of a kind (random asks for "fortune"). The server's
 * address is the system property "quote.url" (e.g. http://127.0.0.1:8080/quote); it answers the
 * quote as plain text.
 */
public class rQuote {

	public String translate(String kind) throws Exception {
		return Converter.fetch(System.getProperty("quote.url") + "?type=" + kind);
	}
}
