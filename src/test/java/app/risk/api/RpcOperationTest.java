/*
 * Reads each RPC interface method's operation name through reflection. This shows that
 * @RpcOperation is present at run time on every method checked.
 */
package app.risk.api;

import static org.junit.Assert.assertEquals;

import app.risk.api.request.AppListRequest;
import app.risk.api.request.StaticDataRequest;
import app.rpc.annotation.RpcOperation;

import org.junit.Test;

public class RpcOperationTest {

    private static String operation(Class<?> api, String method, Class<?> argument) throws Exception {
        // getMethod needs the exact parameter type. getAnnotation returns null for an annotation
        // that is absent or not retained at run time, so a missing one fails here with a
        // NullPointerException.
        return api.getMethod(method, argument).getAnnotation(RpcOperation.class).value();
    }

    @Test
    public void eachRemoteCallCarriesItsOperationAtRunTime() throws Exception {
        assertEquals("alipay.security.vkeyDFP.appListCmd.get",
                operation(VkeyCommandApi.class, "getAppList", AppListRequest.class));
        assertEquals("alipay.security.vkeyDFP.appListCmd.reGet",
                operation(VkeyCommandApi.class, "reGetAppList", AppListRequest.class));
        assertEquals("alipay.security.vkeyDFP.staticData.report",
                operation(VkeyDataApi.class, "reportStaticData", StaticDataRequest.class));
        assertEquals("alipay.security.vkeyDFP.appList.get",
                operation(VkeyDataApi.class, "fetchAppList", String.class));
    }
}
