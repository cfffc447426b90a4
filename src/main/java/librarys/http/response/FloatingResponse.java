package librarys.http.response;

import librarys.entity.ResultBean;

/**
 * The floating reply (request type 9): whether the game and member may use the platform.
 */
public class FloatingResponse extends BaseResponse<ResultBean> {
}
