/*
 * Returns, in ascending order, each j in L..R whose divisors up to j/2, added in increasing order
 * with none exceeding the running sum plus one, reach j-1. For example, 4 passes (1+2=3) and 3
 * fails (1<2).
 */
package com.veldedex.app.converteverything;

public class PracticalNumbers {

    
    public PracticalNumbers() {
    }
    
    public int[] getPracticalNumbers(int L, int R){

    	// the range L..R is inclusive
    	int [] a= new int[R-L+1];
    	int indx = 0;

	for (int j = L; j <= R ;j++ ){
		int k = 0;
		for(int i = 1; i<= j/2 ; i++ ){
			if(j%i == 0){
				if(k<i-1)
					break;
				else
					k+=i;
			}
		}
		if(k>=j-1){
			a[indx]= j;
			indx++;
		}
	}
    	
    	int count = 0;
    	for(int j =0;j<a.length;j++){
    		if(a[j]!=0){
    			count++;
    		}
    	}
    	int [] ans = new int[count];
    	for(int k=0;k<count;k++){
    		ans[k] = a[k];
    	}
    	return ans;
    	
    }

}
