package librarys.http.response;

import librarys.entity.ResultBean;

/**
 * The reply to a screenshot upload (request type 711): where the image is served.
 */
public class PicShotSubmitResponse extends BaseResponse<PicShotSubmitResponse.Data> {

    public static class Data extends ResultBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
