/*
 * Holds a named entry with a tag, key, string value and enabled flag, all plain fields behind
 * getters and setters. It is Serializable with serialVersionUID fixed at 1.
 */
package media;

import java.io.Serializable;

public class Session  implements Serializable {

	private static final long serialVersionUID = 1;
	
	private String name;
	private String tag;
	private String key;
	/**
	 * Stays false until setEnabled is called.
	 */
	private boolean enabled;
	private String value;
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
}
