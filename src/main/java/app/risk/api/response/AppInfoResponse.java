/*
 * Response that adds an app name and code to BaseResponse's success flag and message.
 */
package app.risk.api.response;

import java.io.Serializable;

public class AppInfoResponse extends BaseResponse implements Serializable {


	public String appName;
	
	public String appCode;
}
