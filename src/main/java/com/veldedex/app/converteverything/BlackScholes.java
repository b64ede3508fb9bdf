package com.veldedex.app.converteverything;

/**
 * Black-Scholes price of a European call option, used by finance (Black-Scholes). Rate and
 * volatility come in as decimals (5% is 0.05), time in years.
 */
public class BlackScholes {

	/**
	 * C = S·N(d1) − K·e^(−rT)·N(d2), with d1 = (ln(S/K) + (r + σ²/2)·T) / (σ·√T) and
	 * d2 = d1 − σ·√T. For S = 100, K = 100, r = 0.05, σ = 0.2 and T = 1 it gives 10.45.
	 */
	public double callPrice(double share, double strike, double rate, double volatility, double years) {
		double sd = volatility * Math.sqrt(years);
		double d1 = (Math.log(share / strike) + (rate + volatility * volatility / 2) * years) / sd;
		double d2 = d1 - sd;
		return share * normalCdf(d1) - strike * Math.exp(-rate * years) * normalCdf(d2);
	}

	/**
	 * Standard normal cumulative distribution, from the complementary error function
	 * (Numerical Recipes' erfc Chebyshev fit, error below 1.2e-7).
	 */
	static double normalCdf(double x) {
		double z = Math.abs(x) / Math.sqrt(2);
		double t = 1 / (1 + z / 2);
		double erfc = t * Math.exp(-z * z - 1.26551223 + t * (1.00002368 + t * (0.37409196
				+ t * (0.09678418 + t * (-0.18628806 + t * (0.27886807 + t * (-1.13520398
				+ t * (1.48851587 + t * (-0.82215223 + t * 0.17087277)))))))));
		return x >= 0 ? 1 - erfc / 2 : erfc / 2;
	}
}
