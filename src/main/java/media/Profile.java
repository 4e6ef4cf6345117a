/*
 * Holds six string fields behind plain getters and setters, with no logic between them. Its
 * serialVersionUID is declared explicitly, so it stays the same when the fields change.
 */
package media;

import java.io.Serializable;

public class Profile implements Serializable {

	private static final long serialVersionUID = 5087933542767421847L;

	private String first;
	private String second;
	private String third;
	private String fourth;
	private String fifth;
	private String sixth;
	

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
	
}
