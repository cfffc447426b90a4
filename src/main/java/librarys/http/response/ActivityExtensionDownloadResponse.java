package librarys.http.response;

import librarys.entity.notices.ActExtensionDownloadBean;

/**
 * The reply to a promoted game's download statistics (request type 92).
 */
public class ActivityExtensionDownloadResponse extends BaseResponse<ActExtensionDownloadBean> {
}
