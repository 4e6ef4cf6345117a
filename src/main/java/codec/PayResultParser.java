/*
 * Splits the result on ';' and keeps the text between '={' and the last '}' of the resultStatus
 * part. For example, 'resultStatus={9000};memo={}' gives '9000'.
 */
package codec;

/**
 * 解析支付宝返回的结果串：resultStatus={9000};memo={...};result={...}
 */
public class PayResultParser {
	private String resultStatus;

	/**
	 * A null or empty result gives a null status.
	 */
	public PayResultParser(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
