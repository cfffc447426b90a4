package librarys.http.response;

import librarys.entity.ResultBean;

/**
 * The reply to a customer-service question (request type 52).
 */
public class CsAskResponse extends BaseResponse<ResultBean> {
}
