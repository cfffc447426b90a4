/*
 * Builds the cs_ask form from twenty string fields, which toForm sends under their field names; a
 * null field is sent as an empty value.
 */
package librarys.http.request;

import librarys.http.response.CsAskResponse;

/**
 * Sends a customer-service question.
 */
public class CsAskRequest extends BaseRequest {

    private final String questionType;
    private final String platform;
    private final String gameCode;
    private final String title;
    private final String content;
    private final String serverCode;
    private final String online;
    private final String phone;
    private final String email;
    private final String fromType;
    private final String roleId;
    private final String uid;
    private final String imgUrl;
    private final String packageVersion;
    private final String sign;
    private final String timestamp;
    private final String language;
    private final String deviceType;
    private final String vipLevel;
    private final String os;

    /**
     * All twenty parameters are Strings, so the compiler cannot catch swapped arguments, and call
     * sites must follow this exact order: for example, content comes after title and before
     * serverCode.
     */
    public CsAskRequest(String questionType, String platform, String gameCode, String title, String content, String serverCode, String online, String phone, String email, String fromType, String roleId, String uid, String imgUrl, String packageVersion, String sign, String timestamp, String language, String deviceType, String vipLevel, String os) {
        super("cs_ask", CsAskResponse.class);
        this.questionType = questionType;
        this.platform = platform;
        this.gameCode = gameCode;
        this.title = title;
        // toForm URL-encodes free text, turning a space into + and & into %26, so the text reaches
        // the server intact after decoding.
        this.content = content;
        this.serverCode = serverCode;
        this.online = online;
        this.phone = phone;
        this.email = email;
        this.fromType = fromType;
        this.roleId = roleId;
        this.uid = uid;
        this.imgUrl = imgUrl;
        this.packageVersion = packageVersion;
        this.sign = sign;
        this.timestamp = timestamp;
        this.language = language;
        this.deviceType = deviceType;
        this.vipLevel = vipLevel;
        this.os = os;
    }
}
