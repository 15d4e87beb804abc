/*
 * Response that carries device and OS details, hardware identifiers and the SDK version as
 * strings, on top of BaseResponse.
 */
package app.risk.api.response;

import java.io.Serializable;

public class StaticDataResponse extends BaseResponse implements Serializable {

	
	public String deviceInfo;
	
	public String osVersion;
	
	public String brand;
	
	public String model;
	
	public String imei;
	
	public String mac;
	
	public String sdkVersion;

}
