package app.risk.api.request;

import java.io.Serializable;

/**
 * Plain serializable carrier of the device data reported. Fields are sent exactly as set, with
 * null allowed.
 */
public class StaticDataRequest implements Serializable {

	/**
	 * Public fields with no accessors; each one stays null until it is set.
	 */
	public String deviceInfo;

	public String osVersion;

	public String brand;

	public String model;

	public String imei;

	public String mac;

	public String sdkVersion;
}
