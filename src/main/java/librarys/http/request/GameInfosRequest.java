/*
 * Holds the seven game_info parameters, which toForm sends under these field names; nothing is
 * validated, so a null argument goes out as an empty value.
 */
package librarys.http.request;

import librarys.http.response.GameInfosResponse;

/**
 * Asks for the game's and server's names and the member's roles there.
 */
public class GameInfosRequest extends BaseRequest {

    private final String gameCode;
    private final String serverCode;
    private final String uid;
    private final String packageVersion;
    private final String sign;
    private final String timestamp;
    private final String language;

    public GameInfosRequest(String gameCode, String serverCode, String uid, String packageVersion, String sign, String timestamp, String language) {
        // RequestProxy creates a GameInfosResponse to parse the reply.
        super("game_info", GameInfosResponse.class);
        this.gameCode = gameCode;
        this.serverCode = serverCode;
        this.uid = uid;
        this.packageVersion = packageVersion;
        this.sign = sign;
        this.timestamp = timestamp;
        this.language = language;
    }
}
