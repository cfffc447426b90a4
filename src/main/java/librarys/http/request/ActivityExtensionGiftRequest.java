/*
 * Builds the notice_gift form: toForm turns each of the eleven instance fields into a name=value
 * pair, so adding, removing or renaming a field changes what is sent. The constructor stores its
 * arguments without checks, and a null one goes out as an empty value.
 */
package librarys.http.request;

import librarys.http.response.ActivityExtensionGiftResponse;

/**
 * Claims the reward of a promoted game's tasks.
 */
public class ActivityExtensionGiftRequest extends BaseRequest {

    private final String uid;
    private final String device;
    private final String platform;
    private final String fromGameCode;
    private final String gameCode;
    private final String roleId;
    private final String serverCode;
    private final String sign;
    private final String timestamp;
    private final String packageVersion;
    private final String language;

    public ActivityExtensionGiftRequest(String uid, String device, String platform, String fromGameCode, String gameCode, String roleId, String serverCode, String sign, String timestamp, String packageVersion, String language) {
        // The method, the response class and reqType live in BaseRequest, so toForm, which reads
        // only this class's declared fields, does not send them.
        super("notice_gift", ActivityExtensionGiftResponse.class);
        this.uid = uid;
        this.device = device;
        this.platform = platform;
        this.fromGameCode = fromGameCode;
        this.gameCode = gameCode;
        this.roleId = roleId;
        this.serverCode = serverCode;
        this.sign = sign;
        this.timestamp = timestamp;
        this.packageVersion = packageVersion;
        this.language = language;
    }
}
