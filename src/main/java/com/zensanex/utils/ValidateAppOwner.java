/*
 * Holds a static method that returns without reading its package name or activation key.
 */
package com.zensanex.utils;

public class ValidateAppOwner {

	public static void validateAppOwner(String packageName, String activationKey){
	}

}
