package librarys.http.response;

import librarys.entity.notices.ActExtensionGiftGetBean;

/**
 * The reply to a promotion reward's claim (request type 93).
 */
public class ActivityExtensionGiftResponse extends BaseResponse<ActExtensionGiftGetBean> {
}
