/*
 * Common response base: success defaults to false and message stays null until filled in.
 */
package app.risk.api.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {

	public boolean success = false;

	public String message;
}
