/*
 * Counts the integers in l..m that no square i*i (2 ≤ i ≤ 10^6) divides, by marking multiples at
 * offset j-l; m-l must stay below 1000005.
 */
package com.veldedex.app.converteverything;

public class SquareFreeNumbers {


    public int getCount(long l, long m) {

    long a[] = new long[1000005];
	boolean f[] = new boolean[1000005];
	for(int i = 0;i<1000005;i++){
		f[i] = false;
	}

		//pre-calculation
	int k = 0;	
	for(int i=2;(long)i*i<=1000000000000L;i++){
		a[k++] = (long)i*i;
	}

	for(int i=0;i<k;i++){
		for(long j=a[i]*(long)Math.ceil((double)l/(double)a[i]);j<=m;j+=a[i]){
        	if(!f[(int) (j-l)])
            	f[(int) (j-l)] = true;
    	}
	}

    	int res = 0;
	for(int i=0;i<=m-l;i++){
		if(!f[i])res++;
	}

	return res;





    }
}
