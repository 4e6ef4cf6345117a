package dbtype;

/**
 * Stand-in for xUtils 2's column type (xUtils is not served here).
 */
public enum ColumnDbType {
	/**
	 * Only INTEGER here; xUtils also has REAL, TEXT and BLOB.
	 */
	INTEGER
}
