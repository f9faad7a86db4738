/*
 * Strips SQL-like keywords and script markup from strings with regular expressions.
 * filterSQLInjection removes the listed punctuation and whitespace-wrapped keywords in one pass
 * and logs each hit. filterXSS runs a fixed chain of replacements, each on the previous result,
 * then encodes parentheses and single quotes and drops angle brackets. Both methods return null or
 * empty input unchanged.
 */
package com.pay.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class PreventAttackUtil {

	private static final Logger logger = Logger.getLogger(PreventAttackUtil.class);
	
	// 正则匹配SQL注入关键字
	private static final String sqlInjectionRegex = "--|#|%|;|\\*|\\+"  // 特殊字符
			+ "|\\s+or\\s+|\\s+and\\s+|\\s+by\\s+|\\s+use\\s+|\\s+char\\s+|\\s+chr\\s+|\\s+column_name\\s+|\\s+count\\s+"
			+ "|\\s+create\\s+|\\s+declare\\s+|\\s+delete\\s+|\\s+drop\\s+|\\s+exec\\s+|\\s+execute\\s+"
			+ "|\\s+from\\s+|\\s+grant\\s+|\\s+group_concat\\s+|\\s+information_schema.columns\\s+|\\s+insert\\s+"
			+ "|\\s+like\\s+|\\s+master\\s+|\\s+mid\\s+|\\s+net user\\s+|\\s+order\\s+"
			+ "|\\s+select\\s+|\\s+sitename\\s+|\\s+table\\s+|\\s+table_schema\\s+|\\s+truncate\\s+|\\s+union\\s+|\\s+update\\s+|\\s+where\\s+|\\s+xp_cmdshell\\s+";

	/**
	 * sql注入过滤
	 */
	public static String filterSQLInjection(String value) {
		// SQL注入过滤
		if (value == null || "".equals(value)) {
			return value;
		}
		// A keyword matches only with whitespace on both sides, and that whitespace is removed
		// with it, so "a or b" becomes "ab" while "order" at the very start is kept; the pattern
		// is compiled again on every call.
		Pattern sqlPattern = Pattern.compile(sqlInjectionRegex,
				Pattern.CASE_INSENSITIVE);
		Matcher matcher = sqlPattern.matcher(value);
		// This loop only logs; replaceAll resets the matcher and scans again from the start.
		while (matcher.find()) {
			logger.info("remove sql injection keyword:" + matcher.group());
		}
		return matcher.replaceAll("");
	}

	/**
	 * 替换&lt;script&gt;标签及其标签内的内容，并且过滤掉js事件
	 */
	public static String filterXSS(String value) {
		if (value == null || "".equals(value)) {
			return value;
		}

		value = value.replaceAll("", "");
		// 过滤 <script</script>
		Pattern pattern = Pattern.compile("<script>(.*?)</script>",
				Pattern.CASE_INSENSITIVE);
		// Without DOTALL the dot stops at line breaks, so a script block spanning lines is not
		// removed here; the later tag patterns still strip its opening and closing tags.
		Matcher matcher = pattern.matcher(value);
		value = matcher.replaceAll("");

		pattern = Pattern.compile("", Pattern.DOTALL | Pattern.MULTILINE
				| Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");

		// 防止跨站脚本
		pattern = Pattern.compile("", Pattern.DOTALL | Pattern.MULTILINE
				| Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");

		pattern = Pattern.compile("</script>", Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");
		pattern = Pattern.compile("<script(.*?)>", Pattern.DOTALL | Pattern.MULTILINE
				| Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");
		pattern = Pattern.compile("eval\\((.*?)\\)", Pattern.DOTALL | Pattern.MULTILINE
				| Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");

		pattern = Pattern.compile("expression\\((.*?)\\)", Pattern.DOTALL | Pattern.MULTILINE
				| Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");

		pattern = Pattern.compile("javascript:", Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");

		pattern = Pattern.compile("vbscript:", Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");

		// Removes from "onload" up to the first equals sign, so "<img onload=alert(1)>" becomes
		// "<img alert(1)>".
		pattern = Pattern.compile("onload(.*?)=", Pattern.DOTALL | Pattern.MULTILINE
				| Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(value);
		value = matcher.replaceAll("");

		// Parentheses are encoded only after the eval and expression patterns, which need literal
		// brackets; the example above ends as "img alert&#40;1&#41;" once the angle brackets are
		// dropped.
		value = value.replaceAll("\\(", "&#40;").replaceAll("\\)", "&#41;");
		value = value.replaceAll("'", "&#39;");
		//替换小于号，大于号
		value = value.replaceAll("<", "").replaceAll(">", "");
		return value;
	}
}
