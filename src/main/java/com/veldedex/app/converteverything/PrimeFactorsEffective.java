package com.veldedex.app.converteverything;

import java.util.ArrayList;
import java.util.List;

/** Prime factorisation by trial division, used by number_properties (Smith numbers). */
public class PrimeFactorsEffective {

	/**
	 * The prime factors of n in ascending order, each as often as it divides n: 22 gives [2, 11],
	 * 12 gives [2, 2, 3]. n below 2 gives an empty list.
	 */
	public static List<Integer> primeFactors(int n) {
		List<Integer> factors = new ArrayList<Integer>();
		for (int i = 2; (long) i * i <= n; i++) {
			while (n % i == 0) {
				factors.add(i);
				n /= i;
			}
		}
		if (n > 1) {
			factors.add(n);
		}
		return factors;
	}
}
