/*
 * Sets up the notice_download call. BaseRequest.toForm sends each instance field declared in this
 * class under its own name, so these field names are the parameter names the server receives.
 */
package librarys.http.request;

import android.content.Context;

import librarys.http.response.ActivityExtensionDownloadResponse;

/**
 * Counts a download of a promoted game, asked from the game (fromPackage) that the member plays.
 */
public class ActivityExtensionDownloadRequest extends BaseRequest {

    private final String gameCode;
    private final String uid;
    private final String os;
    private final String fromGameCode;
    private final String fromPackage;
    private final String sign;
    private final String timestamp;
    private final String packageVersion;
    private final String language;

    public ActivityExtensionDownloadRequest(Context context, String gameCode, String uid, String os, String fromGameCode, String sign, String timestamp, String packageVersion, String language) {
        // RequestProxy instantiates this response class to parse the reply.
        super("notice_download", ActivityExtensionDownloadResponse.class);
        this.gameCode = gameCode;
        this.uid = uid;
        this.os = os;
        this.fromGameCode = fromGameCode;
        // Reads the package name once and does not keep the context, because any field declared
        // here would also be sent as a form value.
        this.fromPackage = context.getPackageName();
        this.sign = sign;
        this.timestamp = timestamp;
        this.packageVersion = packageVersion;
        this.language = language;
    }
}
