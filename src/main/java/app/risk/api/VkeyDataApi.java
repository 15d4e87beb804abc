/*
 * RPC interface with two operations named by their annotations. One reports a StaticDataRequest
 * and returns a StaticDataResponse; the other sends a single string and returns an
 * AppInfoResponse.
 */
package app.risk.api;

import app.risk.api.request.StaticDataRequest;
import app.risk.api.response.AppInfoResponse;
import app.risk.api.response.StaticDataResponse;
import app.rpc.annotation.RpcOperation;

public interface VkeyDataApi {

	@RpcOperation("alipay.security.vkeyDFP.staticData.report")
	public StaticDataResponse reportStaticData(StaticDataRequest request);
	
	@RpcOperation("alipay.security.vkeyDFP.appList.get")
	public AppInfoResponse fetchAppList(String str);
}
