/*
 * Holds the nine notice_tasks parameters. toForm sends each declared instance field by name, so
 * this field list is exactly what the server receives.
 */
package librarys.http.request;

import librarys.http.response.NoticesTasksResponse;

/**
 * Asks for the member's promotion tasks.
 */
public class NoticesTasksRequest extends BaseRequest {

    private final String uid;
    private final String device;
    private final String platform;
    private final String os;
    private final String gameCode;
    private final String packageVersion;
    private final String language;
    private final String sign;
    private final String timestamp;

    public NoticesTasksRequest(String uid, String device, String platform, String os, String gameCode, String packageVersion, String language, String sign, String timestamp) {
        // The request type is not set here: callers set it with setReqType, and getReqType returns
        // 0 until they do.
        super("notice_tasks", NoticesTasksResponse.class);
        this.uid = uid;
        this.device = device;
        this.platform = platform;
        this.os = os;
        this.gameCode = gameCode;
        this.packageVersion = packageVersion;
        this.language = language;
        this.sign = sign;
        this.timestamp = timestamp;
    }
}
