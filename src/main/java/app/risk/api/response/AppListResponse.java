/*
 * AppInfoResponse plus a hasMore flag, which stays false unless the response sets it.
 */
package app.risk.api.response;

import java.io.Serializable;

public class AppListResponse extends AppInfoResponse implements Serializable {


	
	public boolean hasMore = false;
}
