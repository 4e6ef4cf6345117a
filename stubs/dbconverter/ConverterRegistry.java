package dbconverter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for xUtils 2's converter registry (xUtils is not served here): the converter for each
 * field type, the last one registered winning.
 */
public class ConverterRegistry {

	private static final ConcurrentHashMap<Class<?>, ColumnConverter> converters = new ConcurrentHashMap<Class<?>, ColumnConverter>();

	/**
	 * Only stores the converter; nothing here reads it back, unlike the xUtils factory, which
	 * looks converters up when mapping columns.
	 */
	public static void register(Class<?> type, ColumnConverter converter) {
		converters.put(type, converter);
	}
}
