/*
 * Picks one key at random from a map of integer weights that must add up to exactly 100. fetch
 * turns the weights into cumulative half-open ranges stored per key, draws a number and returns
 * the key whose range holds it.
 */
package com.pay.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 根据每一个选择的几率，随 机选择一个，不支持中奖的概率大于 1 的情况
 * 
 */
public class RandomChooceUtil {
	
	public static String fetch(Map<String,Integer> weightMap){		
	    Set<String> sets = weightMap.keySet();    
	    
	    Map<String,String> changeMap = new HashMap<String,String>();

	    int start = 0; 		 
	    for(String key : sets){
	    	int weight = weightMap.get(key);
	    	// Ranges follow the key set's iteration order, so weights 20, 30, 50 give 0-20, 20-50
	    	// and 50-100; a zero weight gives an empty range that never matches.
	    	int end = weight + start;	    	
	    	String weightChange = start + "-"+ end;
	    	changeMap.put(key, weightChange);
	    	start += weight;	    	
	    }
	    
	    if(start != 100){throw new IllegalArgumentException("param is wrong!");}
	    
	    Double d = AmountUtil.mul(100, Math.random());
	    Integer weight = d.intValue();
	    
	    Set<String> randomKey = changeMap.keySet();
	    for(String key : randomKey){
	    	String[] tp = changeMap.get(key).split("-");
	    	int start_ = Integer.valueOf(tp[0]);
	    	int end_ = Integer.valueOf(tp[1]);
	    	// A draw of 37 falls in 20-50; null is returned only if no range holds the draw.
	    	if(weight >= start_ && weight < end_){	    		
	    		return key;	    		
	    	}	    		    	
	    }

		return null;			
	}
	
	public static void main(String[] args) {   
	    Map<String,Integer> map = new HashMap<String,Integer>();
	    map.put("", 20);   
	    map.put("", 30);   
	    map.put("",50);   
	    String award = RandomChooceUtil.fetch(map);  
	    System.out.println(award);  
	}  

}
