/*
 * Serializable request carrying app version, package name, token, client id and a sign field.
 */
package app.risk.api.request;

import java.io.Serializable;

public class AppListRequest implements Serializable {

	public String appVersion;
	
	public String packageName;
	
	public String tokenId;
	
	public String clientId;
	
	public String sign;
}
