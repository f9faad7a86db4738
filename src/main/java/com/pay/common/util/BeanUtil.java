/*
 * Copies values between objects of possibly different classes by pairing each source getter with a
 * same-named target setter, found through reflection.
 */
package com.pay.common.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * <p>
 * Description: 对象操作的工具类<br>
 */
public class BeanUtil {

	/**
	 * copyProperties() 根据名称，把原始对象的属性复制到目标对象上.
	 * 
	 * @param source 原始对象
	 * @param target 目标对象
	 *            
	 */
	public static void copyProperties(Object source, Object target) {
		Class aClass = source.getClass();
		Class bClass = target.getClass();
		Method[] aMethod = aClass.getDeclaredMethods();
		Method[] bMethod = bClass.getDeclaredMethods();
		// Methods are keyed by name only, so among overloads only the last one listed survives;
		// inherited methods are not included.
		HashMap<String, Method> bMethodMap = new HashMap<String, Method>();
		HashMap<String, Method> aMethodMap = new HashMap<String, Method>();

		for (Method m : aMethod) {
			aMethodMap.put(m.getName(), m);
		}

		for (Method m : bMethod) {
			bMethodMap.put(m.getName(), m);
		}

		Field[] bField = bClass.getDeclaredFields();
		Field[] aField = aClass.getDeclaredFields();

		for (Field f : aField) {
			String name = f.getName();
			// Names come from the field with its first letter upper-cased, e.g. field amount maps
			// to getAmount and setAmount.
			Method aGetMethod = aMethodMap.get("get"+name.substring(0, 1).toUpperCase()+name.substring(1));
			Method bSetMethod = bMethodMap.get("set"+name.substring(0, 1).toUpperCase()+name.substring(1));
			if (aGetMethod == null || bSetMethod == null) {
				continue;
			}
			try {
				// Failures, such as a getter result the setter cannot take, are printed and
				// copying goes on with the next field.
				bSetMethod.invoke(target, aGetMethod.invoke(source));
			} catch (IllegalArgumentException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (IllegalAccessException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (InvocationTargetException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}

}
