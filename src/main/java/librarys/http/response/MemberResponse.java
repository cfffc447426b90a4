/*
 * Declares the data class of the member reply. BaseResponse fills its four fields from JSON keys
 * with the same names, so renaming a field changes the key it reads.
 */
package librarys.http.response;

import librarys.entity.ResultBean;

/**
 * The member reply: the member's account, level, gold and gift status.
 */
public class MemberResponse extends BaseResponse<MemberResponse.Data> {

    public static class Data extends ResultBean {

        private String accountName;
        private String level;
        private int gold;
        private boolean giftStatus;

        public String getAccountName() {
            return accountName;
        }

        public String getLevel() {
            return level;
        }

        public int getGold() {
            return gold;
        }

        public boolean getGiftStatus() {
            return giftStatus;
        }
    }
}
