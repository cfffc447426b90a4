package librarys.entity.notices;

import librarys.entity.ResultBean;

/**
 * The reply to a promotion reward's claim: the gold added to the member.
 */
public class ActExtensionGiftGetBean extends ResultBean {

    private int goldValue;

    public int getGoldValue() {
        return goldValue;
    }
}
