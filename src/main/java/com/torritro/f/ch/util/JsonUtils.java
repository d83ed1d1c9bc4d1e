package com.torritro.f.ch.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.util.log.AppLogger;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * JSON解析、生成工具类
 * </p>
 * 使用省略Annotation的JSON记录结果
 * </p>
 *
 */
public class JsonUtils {
	
	public static final Double SINCE_VERSION_10 = Double.valueOf(1.0D);
	public static final Double SINCE_VERSION_11 = Double.valueOf(1.1D);
	public static final Double SINCE_VERSION_12 = Double.valueOf(1.2D);
	
	public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
	
	private static final String TAG = "JsonUtils";  //$NON-NLS-1$
	
	// ===== JSON解析方法 [start] ===== //
	/**
	 * 将JSON字符串转为对象</br>
	 * </br>如果对象包含多态、继承等复杂转换关系的类，则可使用 {@link TypeToken}实例来转换
	 * </br>
	 * </br>例如， 包含继承类的类转换示例：
	 * </br>如果Action类提供有参数包含 Action对象的方法，则使用转换代码如下
	 * </br>   TypeToken&lt;ArrayList&lt;Action&gt;&gt; categoryType = new TypeToken&lt;ArrayList&lt;Action&gt;&gt;(){};
	 * </br>   Collection&lt;Action&gt; targetAction = JsonUtils.fromJson(json, categoryType);
	 * </br>
	 * @param json JSON字符串
	 * @param typeOfT 目标JavaBean对象类型
	 * @param datePattern 日期解析格式（当前未使用）
	 * @return 转换的JavaBean对象，失败返回null
	 */
	public static <T> T fromJson(String json, TypeToken<T> typeOfT, String datePattern) {
		// Null or "" returns null without logging. A whitespace-only string falls through and is
		// logged by the check below.
		if (isEmpty(json)) {
			return null;
		}
		
		// Only text whose first non-blank character is '{' or '[' is parsed. A bare JSON value
		// such as 5 or "x" returns null, even when the target is String or Integer.
		if (!isJsonContent(json)) {
			AppLogger.e(TAG, jsonPreview(json) + " 不是有效JSON，无法转换为 " + typeOfT.getRawType().getName() + " 对象!");
			return null;
		}
		
		GsonBuilder builder = new GsonBuilder();
		
		// The date pattern has no effect here; parsing uses Gson's default date handling.
		Gson gson = builder.create();
		
		// Malformed JSON and type mismatches are logged and turned into null, so callers cannot
		// tell them apart from empty input.
		try {
			return gson.fromJson(json, typeOfT.getType());
		} catch (Exception exp) {
			AppLogger.e(TAG, jsonPreview(json) + " 无法转换为 " + typeOfT.getRawType().getName() + " 对象!", exp);
			return null;
		}
	}
	
	public static boolean isEmpty(String input) {
		return input == null || "".equals(input);
	}
	
	private static boolean isJsonContent(String text) {
		String trimmed = text.trim();
		if (trimmed.length() == 0) {
			return false;
		}
		
		char first = trimmed.charAt(0);
		return first == '{' || first == '[';
	}
	
	/**
	 * Used only for log messages. CR is removed, LF becomes a space, and anything over 500 chars
	 * is cut, so an 800-char body logs as 500 chars plus "...".
	 */
	private static String jsonPreview(String text) {
		if (text == null) {
			return "null";
		}
		
		String preview = text.replace("\r", "").replace("\n", " ");
		if (preview.length() > JSON_PREVIEW_LENGTH) {
			return preview.substring(0, JSON_PREVIEW_LENGTH) + "...";
		}
		return preview;
	}
	
	private static final int JSON_PREVIEW_LENGTH = 500;
	
	public static <T> T fromJson(String json, TypeToken<T> typeOfT) {
		return fromJson(json, typeOfT, null);
	}
	
	public static <T> T fromJson(String json, Class<T> target, String datePattern) {
		
		if (isEmpty(json)) {
			return null;
		}
		
		if (!isJsonContent(json)) {
			AppLogger.e(TAG, jsonPreview(json) + " 不是有效JSON，无法转换为 " + target.getName() + " 对象!");
			return null;
		}
		
		GsonBuilder builder = new GsonBuilder();
		
		Gson gson = builder.create();
		
		try {
			return gson.fromJson(json, target);
		} catch (Exception exp) {
			AppLogger.e(TAG, jsonPreview(json) + " 无法转换为 " + target.getName() + " 对象!", exp);
			return null;
		}
	}
	
	/**
	 * 将JSON 字符串转为对象
	 * @param json
	 * @param target 目标Class
	 * @return 转换成功对象，失败返回null
	 */
	public static <T> T fromJson(String json, Class<T> target) {
		return fromJson(json, target, null);
	}
	
	// ===== JSON解析方法 [end] ===== //
	
	// ===== JSON 生成方法 [start] ===== //
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json) {
		// onlyExpose defaults to true. Fields without @Expose are dropped, so a bean with no
		// @Expose fields serializes to "{}".
		return toJson(json, null, false, null, null, true);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象
	 * @param datePattern 日期生成格式
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json, String datePattern) {
		return toJson(json, null, false, null, datePattern, true);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象 or 集合 or 数组
	 * @param onlyExpose 忽略没有加 {@link Expose} Annotation的字段
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json, boolean onlyExpose) {
		return toJson(json, null, false, null, null, onlyExpose);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象
	 * @param since 生成的 JSON 数据仅包含在指定版本后增加的类数据
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json, Double since) {
		return toJson(json, null, false, since, null, true);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象
	 * @param since 生成的 JSON 数据仅包含在指定版本后增加的类数据
	 * @param onlyExpose 忽略没有加 {@link Expose} Annotation的字段
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json, Double since, boolean onlyExpose) {
		return toJson(json, null, false, since, null, onlyExpose);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象
	 * @param targetType 目标JavaBean对象类型，避免向上转型, 例如 List&lt;Object&gt; 应该是 List&lt;SpecifiedObject&gt;
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json, Type targetType) {
		return toJson(json, targetType, false, null, null, true);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象
	 * @param targetType 目标JavaBean对象类型，避免向上转型, 例如 List&lt;Object&gt; 应该是 List&lt;SpecifiedObject&gt;
	 * @param since 生成的 JSON 数据仅包含在指定版本后增加的类数据
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json, Type targetType, Double since) {
		return toJson(json, targetType, false, since, null, true);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象
	 * @param targetType 目标JavaBean对象类型，避免向上转型, 例如 List&lt;Object&gt; 应该是 List&lt;SpecifiedObject&gt;
	 * @param onlyExpose 忽略没有加 {@link Expose} Annotation的字段
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json, Type targetType, boolean onlyExpose) {
		return toJson(json, targetType, false, null, null, onlyExpose);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象
	 * @param targetType 目标JavaBean对象类型，避免向上转型, 例如 List&lt;Object&gt; 应该是 List&lt;SpecifiedObject&gt;
	 * @param since 生成的 JSON 数据仅包含在指定版本后增加的类数据
	 * @param onlyExpose 忽略没有加 {@link Expose} Annotation的字段
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toJson(Object json, Type targetType, Double since, boolean onlyExpose) {
		return toJson(json, targetType, false, since, null, onlyExpose);
	}
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象 or 集合 or 数组
	 * @param targetType 目标类型，为null时按对象自身类型处理
	 * @param serializeNulls 序列化值为 {@code null} 值的字段
	 * @param since 生成的 JSON 数据仅包含在指定版本后增加的类数据
	 * @param datePattern 日期生成格式，为空时使用默认格式
	 * @param onlyExpose 忽略没有加 {@link Expose} Annotation的字段
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	@SuppressWarnings("rawtypes")
	public static String toJson(Object json, Type targetType, boolean serializeNulls, Double since, String datePattern, boolean onlyExpose) {
		// Null input yields "{}", even when targetType describes a list.
		if (json == null) {
			return EMPTY_JSON;
		}
		
		GsonBuilder builder = new GsonBuilder();
		
		if (serializeNulls) {
			builder.serializeNulls();
		}
		
		if (since != null) {
			builder.setVersion(since);
		}
		
		// A date format is always set, falling back to yyyy-MM-dd HH:mm:ss when no pattern is
		// given.
		builder.setDateFormat(isEmpty(datePattern) ? DEFAULT_DATE_PATTERN : datePattern);
		
		if (onlyExpose) {
			builder.excludeFieldsWithoutExposeAnnotation();
		}
		Gson gson = builder.create();
		
		String result;
		try {
			// Passing targetType makes Gson use the declared element type instead of the runtime
			// type of the object.
			if (targetType != null) {
				result = gson.toJson(json, targetType);
			} else {
				result = gson.toJson(json);
			}
		} catch (Exception ex) {
			AppLogger.w("目标对象 " + json.getClass().getName() + "转换 JSON 字符串时，发生异常！", ex);
			// On failure, collections, iterators, enumerations and arrays fall back to "[]" and
			// everything else to "{}". The caller therefore always receives a JSON string.
			if (json instanceof Collection || json instanceof Iterator || json instanceof Enumeration || json.getClass().isArray()) {
				result = EMPTY_JSON_ARRAY;
			} else {
				result = EMPTY_JSON;
			}
		}
		
		return result;
	}
	
	public static final String EMPTY_JSON = "{}"; //$NON-NLS-1$
	public static final String EMPTY_JSON_ARRAY = "[]"; //$NON-NLS-1$
	public static final String EMPTY = ""; //$NON-NLS-1$
	
	/**
	 * 将对象转换成JSON字符串<br>
	 * 
	 * @param json JavaBean对象 or 集合 or 数组
	 * @return 成功返回相应的JSON字符串；转换异常，如果数据是数组和集合，则返回空JSON数组；否则返回空JSON对象
	 */
	public static String toSimpleGson(Object json) {
		return toSimpleGson(json, null);
	}
	
	/**
	 * 采用简单的Gson处理json
	 * @param json
	 * @param targetType
	 * @return
	 */
	public static String toSimpleGson(Object json, Type targetType) {
		// This path uses plain Gson: no @Expose filtering, no version, null fields omitted, and
		// Gson's default date format. A null argument produces the string "null" rather than "{}".
		Gson gson = new Gson();
		String target;
		try {
			if (targetType != null) {
				target = gson.toJson(json, targetType);
			} else {
				target = gson.toJson(json);
			}
		} catch (Exception ex) {
			AppLogger.w("目标对象 " + json.getClass().getName() + "转换 JSON 字符串时，发生异常！", ex);
			if (json instanceof Collection || json instanceof Iterator || json instanceof Enumeration || json.getClass().isArray()) {
				target = EMPTY_JSON_ARRAY;
			} else {
				target = EMPTY_JSON;
			}
		}
		return target;
	}
	
	// ===== JSON 生成方法 [end] ===== //
}
