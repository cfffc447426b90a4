package librarys.entity.notices;

import librarys.entity.ResultBean;

/**
 * The reply to a promoted game's download: the referrer params for its store URL.
 */
public class ActExtensionDownloadBean extends ResultBean {

    private String params;

    public String getParams() {
        return params;
    }
}
