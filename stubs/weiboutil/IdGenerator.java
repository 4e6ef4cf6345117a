/*
 * Stand-in for the Weibo SDK: unique ids for shared objects.
 */
package weiboutil;

import java.util.UUID;

public class IdGenerator {

	public static String generateId() {
		return UUID.randomUUID().toString();
	}
}
