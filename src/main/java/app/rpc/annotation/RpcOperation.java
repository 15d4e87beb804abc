package app.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the remote call behind an interface method. The RPC host reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcOperation {

	/**
	 * The operation name. RUNTIME retention is what lets reflection read it, as RpcOperationTest
	 * does.
	 */
	String value();
}
