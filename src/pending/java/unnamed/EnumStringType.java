/*
 * Maps enum fields to and from a string column holding each constant's name(). On write,
 * javaToSqlArg turns the enum into that name. On read, resultToJava returns the raw column string,
 * and makeValue looks it up in the name-to-constant map that buildEnumMap builds and the field
 * type hands back. makeValue then passes both the string and any match to createResult.
 */
package unnamed;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Type which stores any enum into the database as a string holding the name of the enum.
 * 
 */
public class EnumStringType extends BaseType {

	/**
	 * Column width returned by getDefaultWidth; as a public static it is shared by every instance,
	 * so changing it affects them all.
	 */
	public static int defaultLength = 100;

	public static final EnumStringType instance = new EnumStringType();

	public EnumStringType() {
		super(SqlType.STRING, new Class<?>[] { Enum.class });
	}

	public EnumStringType(SqlType sqlType, Class<?>[] classes) {
		super(sqlType, classes);
	}

	public static EnumStringType getInstance() {
		return instance;
	}

	public String enumName(Enum<?> enumVal) {
		return enumVal.name();
	}

	@Override
	public Object resultToJava(FieldType fieldType, DatabaseResults results,
			int columnPos) {
		return results.getString(columnPos);
	}

	@Override
	public int getDefaultWidth() {
		return defaultLength;
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object value) {
		return enumName((Enum<?>) value);
	}

	@Override
	public Object parseDefaultString(FieldType fieldType, String defaultStr) {
		return defaultStr;
	}

	@Override
	public Object buildEnumMap(FieldType fieldType) throws SQLException {
		Map<String, Enum<?>> map = new HashMap<String, Enum<?>>();
		@SuppressWarnings("unchecked")
		Enum<?>[] values = ((Class<Enum<?>>) fieldType.getFieldClass())
				.getEnumConstants();
		// getEnumConstants returns null when the field's class is not an enum, so a non-enum field
		// fails here with an SQLException.
		if (values == null) {
			throw new SQLException("Field " + fieldType
					+ " improperly configured as type " + this);
		}
		for (Enum<?> val : values) {
			map.put(enumName(val), val);
		}
		return map;
	}

	@Override
	public Object makeValue(FieldType fieldType, Object row, int rowNum)
			throws SQLException {
		if (fieldType == null) {
			return row;
		}
		String rowString = (String) row;
		@SuppressWarnings("unchecked")
		Map<String, Enum<?>> enumMap = (Map<String, Enum<?>>) fieldType
				.getEnumMap();
		if (enumMap == null) {
			return createResult(fieldType, rowString, null, fieldType.getFormat());
		}else{
			Enum<?> result = enumMap.get(rowString);
			return createResult(fieldType, rowString, result, fieldType.getFormat());
		}
	}

	
}
