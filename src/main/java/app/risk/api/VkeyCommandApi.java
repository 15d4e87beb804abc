/*
 * RPC interface that maps getAppList and reGetAppList to their annotated operation names; both
 * take an AppListRequest and return an AppListResponse.
 */
package app.risk.api;

import app.risk.api.request.AppListRequest;
import app.risk.api.response.AppListResponse;
import app.rpc.annotation.RpcOperation;

public interface VkeyCommandApi {

	@RpcOperation("alipay.security.vkeyDFP.appListCmd.get")
	public AppListResponse getAppList(AppListRequest request);

	@RpcOperation("alipay.security.vkeyDFP.appListCmd.reGet")
	public AppListResponse reGetAppList(AppListRequest request);
}
