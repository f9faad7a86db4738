/*
 * Logs outgoing requests and incoming responses under one fixed tag. requestHook logs the method
 * and URL, then turns its first extra argument into a one-line string. A Map becomes its entries,
 * and any other object becomes its non-null declared fields read by reflection. responseHook logs
 * the response's string form.
 */
package com.rennemex.dtbib.bases.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

   public class RequestHooker {

       private static String TAG = "DTB_HOOK";
	    public static void requestHook(RequestType type,String url,Object...objects){
	        Log.d(TAG,"请求方式:【   "+type+"   】"+",URL:"+url);
	        // Only the first vararg is formatted, and a missing or null first argument logs the
	        // URL line alone.
	        if (objects != null && objects.length > 0 && objects[0] != null){
	        	StringBuilder sb =new StringBuilder();
	            if (objects[0] instanceof Map){
	                Map<String, String> parms = (Map<String, String>)objects[0];
	                for(Map.Entry<String, String> key : parms.entrySet()){
	                	// Each entry becomes "[key:value].", in the map's own iteration order.
	                	sb.append("[").append(key.getKey()).append(":").append(key.getValue()).append("].");
	                }
	            }else {
	            	// getDeclaredFields covers only fields declared on the runtime class itself,
	            	// not inherited ones, and setAccessible lets private fields be read.
	            	Field[] field = (Field[]) objects[0].getClass().getDeclaredFields();
	
	                for (int j=0; j<field.length; j++) {
	                    Field f = field[j];
	                    f.setAccessible(true);
	                    Object obj = null;
						try {
							obj = f.get(objects[0]);
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
	                    if(obj!=null){
	                    	// Each non-null field becomes "[name=value:SimpleType].", and null
	                    	// fields are left out.
	                    	sb.append("[").append(f.getName()).append("=").append(String.valueOf(obj)).append(":").append(obj.getClass().getSimpleName()).append("].");
	                    }
	                }
	            }
	            // The formatted text replaces the first element of the varargs array, so a caller
	            // that passed an array of its own sees it changed.
	            objects[0]=sb;
	            Log.d(TAG,"参数:"+objects[0]);
	        }
	    }
	    public static void responseHook(Object response){
	        Log.d(TAG,"收到响应:"+response);
	    }
	   public enum RequestType{
	        GET,POST,JSON,FILE,DOWNLOAD,HTML
	    }
}
