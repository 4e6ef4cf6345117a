package dbconverter;

import android.database.Cursor;

import dbtype.ColumnDbType;

/**
 * Stand-in for xUtils 2's column converter (xUtils is not served here): turns a field's value into
 * a stored column value and back.
 */
public interface ColumnConverter {

	ColumnDbType getColumnDbType();

	Object fromCursor(Cursor cursor, int index);

	Object fromString(String value);

	Object toDbValue(Object value);
}
