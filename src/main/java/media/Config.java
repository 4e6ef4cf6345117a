/*
 * Holds seven string settings behind plain getters and setters, plus a fixed UTF-8 encoding name.
 * Because serialVersionUID is declared explicitly, the stream identifier stays the same when the
 * fields are edited.
 */
package media;

import java.io.Serializable;

public class Config implements Serializable {
	
	public static final String ENCODING = "UTF-8";

	private static final long serialVersionUID = 1;

	private String first;
	private String second;
	private String third;
	private String fourth;
	private String fifth;
	private String sixth;
	private String seventh;

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getThird() {
		return third;
	}

	public void setThird(String third) {
		this.third = third;
	}

	public String getFourth() {
		return fourth;
	}

	public void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public String getFifth() {
		return fifth;
	}

	public void setFifth(String fifth) {
		this.fifth = fifth;
	}
	
	public String getSixth() {
		return sixth;
	}

	public void setSixth(String sixth) {
		this.sixth = sixth;
	}

	public String getSeventh() {
		return seventh;
	}

	public void setSeventh(String seventh) {
		this.seventh = seventh;
	}

	/**
	 * Returns the same constant as ENCODING, so callers may use either one.
	 */
	public static String getEncoding() {
		return ENCODING;
	}

	

}
