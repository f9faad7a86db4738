/*
 * Derives a digit string from a card number by adding a per-position offset to each digit and then
 * swapping characters at given 1-based position pairs; createSequence feeds the result of
 * incremental into displacement.
 */
package com.pay.common.util;

/**
 * 流水号处理规则，需要如下几个输入：
 * 卡号；
 * 加成序列，卡号左补0到序列长度后，每一位加上序列中对应位置的值；
 * 位移，需要两个数组，如：[1，2]、[3，5] 第1位与2位交换，第3位与第5位交换
 */
public class SequenceUtils {

	public static String createSequence(long cardNo, int[] addition,
			int[]... position) {
		return displacement(incremental(cardNo, addition), position);
	}

	/**
	 * 按加成序列按位加上对应值，如果超进制值，取个位。
	 */
	public static String incremental(long cardNo, int[] addition) {
		String strCardNo = String.valueOf(cardNo);

		if (strCardNo == null || addition == null) {
			return strCardNo;
		}

		int strLen = strCardNo.length();
		int addLen = addition.length;

		// A card number with more digits than the addition array is returned unpadded and
		// unchanged.
		if (strLen > addLen) {
			return strCardNo;
		}

		StringBuffer sb1 = new StringBuffer();
		// Pads with zeros to the addition length and keeps the last digit of each sum: 123 with
		// {1,9,9,9} becomes 0123, then 1012.
		for (int i = 0; i < (addLen - strLen); i++) {
			sb1.append("0");
		}
		sb1.append(strCardNo);

		StringBuffer sb2 = new StringBuffer();
		char[] digitArray = sb1.toString().toCharArray();
		for (int i = 0; i < digitArray.length; i++) {
			long digitSum = (long) Integer.parseInt(String.valueOf(digitArray[i]))
					+ addition[i];
			sb2.append(digitSum % 10L);
		}

		return sb2.toString();
	}

	/**
	 * 按数组内的序列号交换字符串的位置，如在输入是[1,2]、[4,5]，意味着第1位与第2位交换，第4位与第5位交换， 第3位不变，重复运算。
	 */
	public static String displacement(String cardNo, int[]... position) {

		if (position == null) {
			return cardNo;
		}

		char[] charArray = cardNo.toCharArray();
		StringBuffer tmp = new StringBuffer();
		for (int i = 0; i < position.length; i++) {

			// Swaps run in order on the same array, so [1,2],[3,4] turns 1012 into 0121; any
			// malformed pair returns the input and drops the swaps already made.
			if (position[i].length != 2 || charArray.length < position[i][0]
					|| charArray.length < position[i][1]) {
				return cardNo;
			}

			char swapped = charArray[position[i][0] - 1];
			charArray[position[i][0] - 1] = charArray[position[i][1] - 1];
			charArray[position[i][1] - 1] = swapped;

		}
		tmp.append(charArray);
		return tmp.toString();
	}

}
