/*
 * Holds the signed-in member's uid, sign, timestamp, game, level, gold and role. Every field
 * except goldValue is final and set once by the constructor, so gold is the only value that can
 * change later, through setGoldValue.
 */
package librarys.entity.member;

/**
 * The player signed in to the platform, as the platform's pages read it.
 */
public class Member {

    private final String uid;
    private final String sign;
    private final String timestamp;
    private final String gameCode;
    private final String accountName;
    private final String memberLevel;
    /**
     * The only mutable field of a Member.
     */
    private int goldValue;
    private final boolean giftStatus;
    /**
     * Stored as passed, with no null check, so getMemberRole returns whatever the caller supplied.
     */
    private final MemberRole memberRole;

    public Member(String uid, String sign, String timestamp, String gameCode, String accountName, String memberLevel, int goldValue, boolean giftStatus, MemberRole memberRole) {
        this.uid = uid;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.accountName = accountName;
        this.memberLevel = memberLevel;
        this.goldValue = goldValue;
        this.giftStatus = giftStatus;
        this.memberRole = memberRole;
    }

    public String getUid() {
        return uid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public int getGoldValue() {
        return goldValue;
    }

    /**
     * Overwrites the amount rather than adding to it, so a caller adding gold must pass the sum:
     * for example, 120 held plus 30 gained is passed as 150.
     */
    public void setGoldValue(int goldValue) {
        this.goldValue = goldValue;
    }

    /**
     * True when the member's gift for completing the personal data has been collected.
     */
    public boolean getGiftStatus() {
        return giftStatus;
    }

    public MemberRole getMemberRole() {
        return memberRole;
    }
}
