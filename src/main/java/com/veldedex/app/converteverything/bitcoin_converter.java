package com.veldedex.app.converteverything;

/**
 * Asks the bitcoin price server for the price of one bitcoin in a currency. The server's address
 * is the system property "bitcoin.url" (e.g. http://127.0.0.1:8080/bitcoin); it answers the price
 * as a plain number, e.g. 25000, which bitcoin divides the amount by. The amount itself is not
 * sent: the price does not depend on it.
 */
public class bitcoin_converter {

	public static String translate(String currency, String amount) throws Exception {
		return Converter.fetch(System.getProperty("bitcoin.url") + "?currency=" + currency);
	}
}
