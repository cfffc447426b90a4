/*
 * Declares the data of the tasks reply: a list read from the JSON array under actExtensionBeans,
 * with each element filled as an ActExtensionBean.
 */
package librarys.http.response;

import java.util.ArrayList;

import librarys.entity.ResultBean;
import librarys.entity.notices.ActExtensionBean;

/**
 * The member's promotion tasks (request type 91).
 */
public class NoticesTasksResponse extends BaseResponse<NoticesTasksResponse.Data> {

    public static class Data extends ResultBean {

        private ArrayList<ActExtensionBean> actExtensionBeans;

        public ArrayList<ActExtensionBean> getActExtensionBeans() {
            return actExtensionBeans;
        }
    }
}
