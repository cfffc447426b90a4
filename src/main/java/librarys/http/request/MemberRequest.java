/*
 * Holds the nine member parameters, which toForm sends by field name. Unlike the other requests,
 * it exposes uid, sign, timestamp and gameCode through getters so they can be read back from the
 * request object.
 */
package librarys.http.request;

import librarys.http.response.MemberResponse;

/**
 * Asks for the signed-in member's data.
 */
public class MemberRequest extends BaseRequest {

    private final String uid;
    private final String platform;
    private final String sign;
    private final String timestamp;
    private final String gameCode;
    private final String fromType;
    private final String packageVersion;
    private final String language;
    private final String os;

    public MemberRequest(String uid, String platform, String sign, String timestamp, String gameCode, String fromType, String packageVersion, String language, String os) {
        // The getters do not change the form, because toForm reads fields, not methods.
        super("member", MemberResponse.class);
        this.uid = uid;
        this.platform = platform;
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.fromType = fromType;
        this.packageVersion = packageVersion;
        this.language = language;
        this.os = os;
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
}
