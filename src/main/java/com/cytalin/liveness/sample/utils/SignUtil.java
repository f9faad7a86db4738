/*
 * Builds a request signature from an object's field values or a map's entries. It sorts the
 * key=value pairs by key ignoring case, joins them with no separator, appends the fixed secret and
 * passes the result to Md5.getMd5Str.
 */
package com.cytalin.liveness.sample.utils;

import android.util.Log;

import com.rennemex.dtbib.utils.Md5;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 加签工具类
 */
public class SignUtil {
    /**
     * Secret appended after the sorted parameters; getHmac throws if it is null or empty.
     */
    private static final String hmacKey="YOUR_SIGN_KEY";

    /**
     * 功能说明    根据获取参数对象的成员变量及其值
     * @throws Exception
     */
    public static String getSign(Object object ) throws Exception{
        Class<? extends Object> clazz = object.getClass();
        // Only fields declared on the object's own class are read, not inherited ones; static
        // fields are included too.
        Field[] fields = clazz.getDeclaredFields();
        HashMap<String,String> map = new HashMap<String,String>();
        map = setSortMap(fields,object,map);
        Iterator iter = map.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String)entry.getKey();
            String val = (String)entry.getValue();
            Log.e("fk","getSign Key = "+key+", Value = "+val);
        }
        String data = sortRequestParam(map);
        return getHmac(data,hmacKey);
    }//end of getSign

    /**
     * Keys and values must be Strings: sortRequestParam copies keys into a String array and reads
     * values as String.
     */
    public static String getSign(Map map) throws Exception{
        String data = sortRequestParam(map);
        return getHmac(data,hmacKey);
    }

    /**
     * 根据成员变量对象取值
     * @param fields
     * @param obj
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public static HashMap<String,String> setSortMap(Field[] fields, Object obj, HashMap<String,String> map) throws IllegalAccessException{
        for(int i = 0; i < fields.length; i++){
            Field f = fields[i];
            f.setAccessible(true);
            Object m = f.get(obj);
            // Fields whose value is null are skipped, so they never reach the signed string; the
            // others go through String.valueOf.
            if(m != null) {
                map.put(f.getName(),String.valueOf(m));
            }
        }
        return map;
    }//end of setSortMap

    /**
     * 功能说明    数据转字符串根据key 排序
     * @param map 公共或真实参数信息
     * @return 排序后的字符串
     * @throws Exception
     */
    private static String sortRequestParam(Map<String,String> map) throws Exception{
        StringBuilder sb = new StringBuilder("");
        if (map != null && !map.isEmpty()) {
            String[] keyObjs = new String[] {};
            keyObjs = map.keySet().toArray(keyObjs);
            //忽略大小写,字sign不作为排序参数，其他正常
            Arrays.sort(keyObjs,String.CASE_INSENSITIVE_ORDER);
            // Example: {b=2, A=1, sign=x} sorts to A, b, sign; sign is dropped by an exact,
            // case-sensitive match, giving A=1b=2.
            for (String key : keyObjs) {
                if (!"sign".equals(key.toString())) {
                    String value = map.get(key);
                    sb.append(key).append("=").append(value);
                }
            }
        }
        return sb.toString();
    }//end of sortRequestParam

    /**
     * 功能说明    对参数进行MD5加密
     * @param data 排序后参数
     * @param key 签名密钥
     * @return
     * @throws Exception
     */
    private static String getHmac(String data, String key) throws Exception{
        String hash;
        // 检查数据
        if ((null == key) || "".equals(key)) {
            throw new Exception("所需加密散列源为空");
        }
        // The secret follows the data, e.g. A=1b=2 then the key; an empty or null map still hashes
        // just the key.
        hash = Md5.getMd5Str(data+key);
        return hash;
    }//end of getHmac
}//end of class
