/*
 * Carries a numeric code with title and detail text in public mutable fields.
 */
package media;

public class ResultItem {
	
	public int code;
	public String title;
	public String detail;
	
}
