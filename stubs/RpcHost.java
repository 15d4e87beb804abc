/*
 * A plain stand-in for the RPC host and its gateway server, which can't be had here; it is not
 * that host. It makes the app's RPC interfaces callable through java.lang.reflect.Proxy: a call
 * prints the operation that the method's @RpcOperation names and the request it was given, and
 * answers a new response of the method's return type with success true and a message naming the
 * operation received.
 * Run after compiling: java -cp target/classes stubs/RpcHost.java [packageName] [appVersion]
 */
import app.risk.api.VkeyCommandApi;
import app.risk.api.VkeyDataApi;
import app.risk.api.request.AppListRequest;
import app.risk.api.request.StaticDataRequest;
import app.risk.api.response.BaseResponse;
import app.rpc.annotation.RpcOperation;
import app.ui.AppConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

public class RpcHost {

    @SuppressWarnings("unchecked")
    public static <T> T getRpcProxy(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            String operation = method.getAnnotation(RpcOperation.class).value();
            System.out.println("-> " + operation + " " + describe(args[0]));
            BaseResponse response = (BaseResponse) method.getReturnType().getDeclaredConstructor().newInstance();
            response.success = true;
            response.message = "received " + operation;
            return response;
        });
    }

    /** A bare string as it is, a request object as its public fields. */
    static String describe(Object request) throws IllegalAccessException {
        if (request instanceof String) {
            return "\"" + request + "\"";
        }
        StringBuilder text = new StringBuilder(request.getClass().getSimpleName()).append(" {");
        for (Field field : request.getClass().getFields()) {
            text.append(' ').append(field.getName()).append('=').append(field.get(request));
        }
        return text.append(" }").toString();
    }

    static void print(BaseResponse response) {
        System.out.println("<- " + response.getClass().getSimpleName() + " success=" + response.success
                + " message=" + response.message);
    }

    public static void main(String[] args) {
        String packageName = args.length > 0 ? args[0] : AppConstants.APPLICATION_ID;
        String appVersion = args.length > 1 ? args[1] : AppConstants.VERSION_NAME;
        VkeyCommandApi command = getRpcProxy(VkeyCommandApi.class);
        VkeyDataApi data = getRpcProxy(VkeyDataApi.class);

        AppListRequest appList = new AppListRequest();
        appList.packageName = packageName;
        appList.appVersion = appVersion;
        StaticDataRequest staticData = new StaticDataRequest();
        staticData.osVersion = System.getProperty("os.version");
        staticData.model = System.getProperty("os.arch");

        print(command.getAppList(appList));
        print(command.reGetAppList(appList));
        print(data.reportStaticData(staticData));
        print(data.fetchAppList(packageName));
    }
}
